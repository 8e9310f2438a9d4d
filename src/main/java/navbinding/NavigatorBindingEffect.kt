package navbinding

import app.navigation.HomeLaunchLambda
import kotlinx.coroutines.CoroutineScope
import navcontroller.NavControllerHolder
import navigation.AppNavigator

/**
 * bindNavigator's effect (kind 3; the continuation is the lowered form's): HomeLaunchLambda hands each
 * request of [navigator] to NavigatorEventHandler over [holder]'s controller, for as long as the effect runs.
 */
class NavigatorBindingEffect(
    private val navigator: AppNavigator,
    private val holder: NavControllerHolder,
    private val isDestinationDebuggingDisabled: () -> Boolean,
    continuation: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeLaunchLambda(navigator, holder, isDestinationDebuggingDisabled)()
}
