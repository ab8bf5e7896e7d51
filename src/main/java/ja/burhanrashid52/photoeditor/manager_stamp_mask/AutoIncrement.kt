/*
 * Counts up per instance, returning 1 on the first call, then 2, 3 and so on.
 */
package ja.burhanrashid52.photoeditor.manager_stamp_mask

class AutoIncrement {
    private var currentValue = 0
    fun getAutoIncrementValue(): Int {
        return ++currentValue
    }

}
