package app.closedialog

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * A result screen's leave from its close dialog (EntryComposableProvider kind 3, the avatar result's "leave" as
 * AiFeatureEntry kind 0 runs it): the dialog's flag [shown] is lowered and the screen is popped off [controller].
 */
class CloseDialogAction(
    private val controller: NavController,
    private val shown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
        controller.popBackStack()
    }
}
