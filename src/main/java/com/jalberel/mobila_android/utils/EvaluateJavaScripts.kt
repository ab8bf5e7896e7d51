/*
 * Holds JavaScript snippets for a web page; the %s forms are String.format templates, so
 * WINDOW_POST_IMAGE_FORMAT with "2" and data yields window.postImage('2', `data`).
 */
package com.jalberel.mobila_android.utils

object EvaluateJavaScripts {
    const val WINDOW_POST_IMAGE = "window.postImage('0', `%s`)"
    const val WINDOW_POST_IMAGE_FORMAT = "window.postImage('%s', `%s`)"
    const val WINDOW_REMOVE_QUERY_PARAMETER = "window.removeQueryParameter()"
    const val WINDOW_GET_ALLIANCE_LOGO = "window.getAllianceLogo?.()"
    const val WINDOW_GET_IMAGE = "window.getImage(\"0\")"
    const val WINDOW_GET_IMAGE_FORMAT = "window.getImage(\"%s\")"
    /**
     * Sets the src of the first matching thumbnail img and does nothing if none matches.
     */
    const val UPDATE_IMAGE_SRC = "var imageElement = document.querySelector('.p-photo_thumb_inner img');if (imageElement) {    imageElement.setAttribute('src', '%s');}"
    const val LOCAL_STORAGE_GET_ITEM = "localStorage.getItem(\"KJDS.token\")"
}
