package redirections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavController
import app.navigation.ScreenActionHandler

/**
 * appNavHost's DisposableEffect (kind 16): ScreenActionHandler kind 0 adds to [activity] the listener that
 * hands each new intent with the current entry to [onListenForRedirections]; its result removes it.
 */
class RedirectionListener(
    private val activity: Any?,
    private val onListenForRedirections: Function2<*, *, *>,
    private val navController: NavController,
    kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ScreenActionHandler(activity, onListenForRedirections, navController, 0).invoke(scope) as DisposableEffectResult
}
