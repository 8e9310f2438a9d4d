package sharedlambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.enhance.ui.ScreenDestinationRenderer

/**
 * A value or action over two captured objects, by [kind]: 16 the paywall's free access (a trial
 * plan is offered and chosen); 17 the daily-limit paywall's buy (starts the purchase); 8 the avatar
 * gallery's photo-source sheet's camera (the sheet goes, the pack camera opens; the first commit's
 * DispatchFunction kind 8).
 */
class PairLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        16 -> (first as State<Any?>).value == true && (second as State<Any?>).value == true
        17 -> (second as Function0<*>).invoke()
        8 -> {
            (second as MutableState<Any?>).value = false
            // The gallery's directions (variant 1: the avatars' navigator) open the pack camera.
            app.navigator.NavigatorActions.navigate(
                ((first as ScreenDestinationRenderer).directions as app.avatars.nav.TalneRixNavigator).navigator, "PackCameraDestination",
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
