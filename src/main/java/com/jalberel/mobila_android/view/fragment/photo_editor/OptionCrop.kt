package com.jalberel.mobila_android.view.fragment.photo_editor

/**
 * Crop choices of the photo editor; value is the ConstraintLayout dimension ratio of the crop
 * frame, null for no cropping.
 */
enum class OptionCrop(val value: String?) {
    TYPE_NORMAL(null),
    TYPE_1_1("1:1"),
    TYPE_3_4("3:4"),
    TYPE_4_3("4:3")
}
