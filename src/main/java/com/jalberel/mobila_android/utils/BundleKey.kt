/*
 * Holds a bundle argument key whose value equals its own name.
 */
package com.jalberel.mobila_android.utils

object BundleKey {
    const val ARGS_IMAGE_BASE_64_KEY = "ARGS_IMAGE_BASE_64_KEY"
}
