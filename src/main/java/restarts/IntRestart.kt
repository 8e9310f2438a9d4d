// Restart lambdas of ComposeScreenHelpers' composables that take no parameters but the changed flags, and the
// questionnaire's option select.
package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dispatch.ComposeRuntime
import com.bumptech.glide.ComposeScreenHelpers

/** The restart of a parameterless composable, by [kind]: 14 is the upgrade's title. */
class IntRestart(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.UpgradeTitle(ComposeRuntime.updateChangedFlags(changed or 1), composer as Composer)
        return Unit
    }
}

/** A tap on a questionnaire option: [option] becomes the selected one. */
class SelectOption(private val kind: Int, private val option: Any?, private val selected: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        selected.value = option
    }
}
