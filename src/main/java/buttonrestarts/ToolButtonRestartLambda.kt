package buttonrestarts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposeRuntime
import app.ui.helpers.UiHelpers

/**
 * The restart of UiHelpers.toolButton: draws the same button again. The first commit holds this role as
 * app/ui/compose/DispatchFunction2.java case 11, out of the build (it waits for EntryComposableProvider).
 */
class ToolButtonRestartLambda(
    private val modifier: Modifier?,
    private val iconRes: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        UiHelpers.toolButton(modifier, iconRes, text, onClick, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
