package confirmdialog

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime
import app.ui.helpers.UiHelpers

/**
 * The restart of UiHelpers.confirmDialog: draws the same dialog again. The first commit holds this role as
 * app/wellevex/SelectableActionLambda.java kind 0, out of the build (its kind 4 needs app/common/CommonUtils.kt).
 */
class ConfirmDialogRestartLambda(
    private val onPositiveButtonClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        UiHelpers.confirmDialog(onPositiveButtonClick, onDismiss, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
