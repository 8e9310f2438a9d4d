// QuestionScreen's restart (ComposeScreenHelpers).
package savediscard

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime
import com.bumptech.glide.ComposeScreenHelpers
import questionnaire.QuestionModel

class QuestionRestart(
    private val question: QuestionModel, private val showInfo: Boolean, private val onAnswered: Function1<*, *>,
    private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.QuestionScreen(question, showInfo, onAnswered, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
