/*
 * Wraps a list of KindOfArticlesContents entries in a single data property.
 */
package com.jalberel.mobila_android.models

data class KindOfArticles(
    val data: List<KindOfArticlesContents>
)
