// The questionnaire's option tap and the reveal/answer animation of its question screen
// (ComposeScreenHelpers.QuestionScreen, OptionItem).
package questionoption

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import animation.AnimatedFloat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** An option's tap (composed modifier): unless [isClickLocked], a tap runs [onClick]. */
class OptionClickModifier(private val isClickLocked: Boolean, private val onClick: () -> Unit, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).clickable(enabled = !isClickLocked, onClick = onClick)
}

/**
 * The question screen's effect (keyed on the selected option). With nothing selected, the title, the options
 * and the last line fade in one after the other ([durationMillis] each), then taps are taken. Once an option
 * is selected, taps are locked and, [durationMillis] later, [onAnswered] gets the option.
 */
class RevealAnimation(
    private val alphas: List<*>,
    private val selected: MutableState<Any?>,
    private val clickLocked: MutableState<Any?>,
    private val durationMillis: Int,
    private val onAnswered: Function1<*, *>,
    private val completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return (body as (Continuation<Unit>) -> Any?).invoke(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        val answer = selected.value
        if (answer == null) {
            for (alpha in alphas) {
                (alpha as AnimatedFloat).animateTo(1f, durationMillis)
            }
            clickLocked.value = false
        } else {
            clickLocked.value = true
            delay(durationMillis.toLong())
            (onAnswered as (Any?) -> Unit).invoke(answer)
        }
    }
}
