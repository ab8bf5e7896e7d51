/*
 * Holds a single compile-time integer constant, KEY_INDEX, equal to zero.
 */
package ja.burhanrashid52.photoeditor.utils

object Const {
    const val KEY_INDEX: Int = 0
}
