// The questionnaire's Skip link (composed modifier of ComposeScreenHelpers.QuestionScreen).
package skip

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import questionnaire.QuestionModel

/** Unless [isLocked], a tap marks the question skipped and selects its skip answer. */
class SkipClick(
    private val isLocked: Boolean,
    private val question: QuestionModel,
    private val skipped: MutableState<Any?>,
    private val selected: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).clickable(enabled = !isLocked) {
            skipped.value = true
            selected.value = question.skipOption
        }
}
