/*
 * Holds a compile-time JSON file url built on one base url.
 */
package com.jalberel.mobila_android.utils

object UrlConstants {

    private const val WEB_BASE_URL = "https://app-portal.example"
    const val KIND_OF_ARTICLE_FILE_URL = "$WEB_BASE_URL/json/app_article_type.json"

}
