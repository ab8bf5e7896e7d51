/*
 * Pairs a Fragment with a mutable URL and a mutable selection flag that starts false.
 */
package com.jalberel.mobila_android.models

import androidx.fragment.app.Fragment

class BaseFragmentModel(
    val fragment: Fragment,
    var url: String = "",
    var isSelected: Boolean = false
)
