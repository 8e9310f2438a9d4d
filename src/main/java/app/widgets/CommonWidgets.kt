package app.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.support.composeIn
import components.PrimaryButton

/** The app's shared widgets as the lowered boost dialogs call them (their composer and change flags last). */
object CommonWidgets {
    /**
     * The app's primary button: [text], in [fontWeight] unless defaulted (bit 7 of [defaults]), over [modifier]
     * unless defaulted (bit 1); a tap runs [onClick]. The other values the call passes are its defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun primaryButton(
        text: String, modifier: Modifier?, arg2: Any?, arg3: Boolean, arg4: Any?, arg5: Long, arg6: Any?,
        fontWeight: FontWeight?, arg8: Any?, arg9: Boolean, arg10: Boolean, arg11: Boolean, arg12: Any?, arg13: Long,
        arg14: Long, arg15: Any?, arg16: Boolean, arg17: Long, onClick: () -> Unit, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        PrimaryButton(
            text = text,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            fontWeight = if (defaults and 0x80 != 0 || fontWeight == null) FontWeight.SemiBold else fontWeight,
            onClick = onClick,
        )
    }
}
