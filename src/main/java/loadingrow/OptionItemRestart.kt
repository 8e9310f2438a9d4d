// OptionItem's restart (ComposeScreenHelpers).
package loadingrow

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposeRuntime
import com.bumptech.glide.ComposeScreenHelpers
import questionnaire.OptionModel

class OptionItemRestart(
    private val modifier: Modifier, private val option: OptionModel, private val isSelected: Boolean,
    private val isClickLocked: Boolean, private val onClick: () -> Unit, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.OptionItem(
            modifier, option, isSelected, isClickLocked, onClick, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
