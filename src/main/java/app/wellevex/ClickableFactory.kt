package app.wellevex

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.state3.MutableStateHolder
import app.style.StylePolicy

/**
 * The AI generation screen's click modifier ([mode] 0: the image picker row, 1: the change-image icon): a click that
 * comes 400 ms or more after the last one clears the focus, tells [keyboardHolder] (the screen hides the keyboard)
 * and has [dispatcher] run [onAction] (ThrottledClickAction).
 */
class ClickableFactory(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val focusManager: FocusManager,
    private val keyboardHolder: MutableStateHolder,
    private val dispatcher: StylePolicy,
    private val onAction: Function0<Unit>,
    private val mode: Int,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1746378158)
        var lastClick = composer.rememberedValue()
        if (lastClick === Composer.Empty) {
            lastClick = mutableLongStateOf(0L)
            composer.updateRememberedValue(lastClick)
        }
        composer.endReplaceGroup()
        val click = ThrottledClickAction(
            lastClick as androidx.compose.runtime.MutableLongState, focusManager, keyboardHolder, dispatcher, onAction, mode,
        )
        return modifier.clickable(interactionSource, indication) { click.invoke() }
    }
}
