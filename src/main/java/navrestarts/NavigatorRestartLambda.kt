package navrestarts

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime
import app.ui.helpers.UiHelpers
import navcontroller.NavControllerHolder
import navigation.AppNavigator

/** The restart of UiHelpers.bindNavigator (kind 16): binds the same navigator to the same holder again. */
class NavigatorRestartLambda(
    private val navigator: AppNavigator,
    private val isDestinationDebuggingDisabled: () -> Boolean,
    private val navControllerHolder: NavControllerHolder,
    private val changed: Int,
    kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        UiHelpers.bindNavigator(
            navigator, isDestinationDebuggingDisabled, navControllerHolder, composer as Composer,
            ComposeRuntime.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
