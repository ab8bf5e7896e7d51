/*
 * Holds an x, y position and a flag, defaulting to zero and false.
 */
package ja.burhanrashid52.photoeditor.utils

data class StateReceiveLocationFromMask(val x: Float = 0f, val y: Float = 0f, val state: Boolean = false)
