/*
 * Holds an entry's integer order, its name and its list of path strings.
 */
package com.jalberel.mobila_android.models

data class KindOfArticlesContents(
    val order: Int,
    val name: String,
    val paths: List<String>
)
