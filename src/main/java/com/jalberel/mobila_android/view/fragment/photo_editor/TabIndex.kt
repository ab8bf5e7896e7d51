/*
 * Lists three editor tabs, with ordinals SHAPE 0, PEN 1 and CROP 2.
 */
package com.jalberel.mobila_android.view.fragment.photo_editor

enum class TabIndex {
    SHAPE,
    PEN,
    CROP
}
