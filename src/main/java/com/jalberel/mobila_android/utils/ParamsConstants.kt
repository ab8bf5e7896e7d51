/*
 * Shared string constants used as parameter keys and values.
 */
package com.jalberel.mobila_android.utils

object ParamsConstants {
    const val PARAMS_SNS_POST_NEW = "new"
    const val PARAMS_POTS_IMAGE_INDEX = "postImageIndex"
    const val PARAMS_SNS_POST_EDIT = "edit"
}
