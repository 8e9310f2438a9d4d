// The app's primary button as the lowered screens call it.
package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import app.support.composeIn
import app.support.textUnitOf
import components.PrimaryButton

object Buttons {
    /**
     * The app's full-width accent button ([components.PrimaryButton]): [text] at [fontSize] (packed); a tap
     * runs [onClick]. Of its 19 values the lowered screens set the text, modifier, size and click; the others
     * keep their defaults (default bits 2-4 and 6-18).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun primaryButton(
        text: String, modifier: Modifier?, icon: Any?, loading: Boolean, textColor: Any?, fontSize: Long, fontWeight: Any?,
        shape: Any?, border: Any?, a: Boolean, b: Boolean, c: Boolean, padding: Any?, containerColor: Long, contentColor: Long,
        style: Any?, d: Boolean, e: Long, onClick: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        PrimaryButton(
            text, modifier ?: Modifier,
            fontSize = if (defaults and 32 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
            onClick = onClick,
        )
    }

    /**
     * The same button as SharedUtils calls it: [text], [enabled] and [onClick] (its other values keep their
     * defaults, as its defaults mask says).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PrimaryButton(
        text: String, modifier: Modifier?, fontSize: Long, icon: Any?, textColor: Any?, fontWeight: Any?, loading: Boolean,
        a: Boolean, shape: Any?, containerColor: Long, contentColor: Long, padding: Any?, enabled: Boolean, e: Long,
        onClick: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        PrimaryButton(text, modifier ?: Modifier, enabled = enabled, onClick = onClick)
    }
}
