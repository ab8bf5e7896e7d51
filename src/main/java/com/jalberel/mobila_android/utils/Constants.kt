/*
 * Collects app-wide query parameter names, hosts, text markers and fragment indices; several index
 * names share one value, so HOME and TOP are both 0, SNS and SECOND are 1, and SNS_ADD and THIRD
 * are 2.
 */
package com.jalberel.mobila_android.utils

object Constants {
    const val AB_URL_QUERY = "state"
    const val AB_COMPLETE = "complete"
    const val AD_URL_QUERY = "adurl"
    const val SEARCH_RESULT_QUERY = "word"
    const val TAG_RESULT_QUERY = "tag"
    const val SNS_DRAFT_QUERY = "menu"
    const val SNS_PUSH_QUERY_PARAMS = "setting"
    const val IS_OUT_APP_BROWSER_ACTIVITY = "IS_OUT_APP_BROWSER_ACTIVITY"
    const val GOOGLE_HOST = "www.google.com"
    const val PDF_END = ".pdf"
    const val IMAGE_IDENTIFY_PATH = "mobila_image"
    const val GOOGLE_PLAY_STORE_PREFIX = "app.adjust.com"
    const val NULL_TEXT = "null"
    /**
     * Milliseconds a view stays unclickable after a tap in onAvoidDoubleClick.
     */
    const val CLICK_THROTTLE_DELAY = 800L
    const val FRAGMENT_INDEX_HOME = 0
    const val FRAGMENT_INDEX_TOP = 0

    const val FRAGMENT_INDEX_SNS = 1
    const val FRAGMENT_INDEX_SECOND = 1

    const val FRAGMENT_INDEX_SNS_ADD = 2
    const val FRAGMENT_INDEX_THIRD = 2

    const val FRAGMENT_INDEX_MY_CAR = 3
    const val FRAGMENT_INDEX_MAP = 4
    const val EMPTY_TEXT = ""
}
