/*
 * Events sent on HelperSender.maskEvents; a click carries a view tag, default -1.
 */
package ja.burhanrashid52.photoeditor.utils

sealed class MaskEvent {
    data class OnClickContent(val isClick: Boolean, val tag: Int? = -1) : MaskEvent()


}
