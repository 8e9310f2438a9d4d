package app.actions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * The one-argument lambdas the lowered nav host and preview box remember (SlotLambda): [kind] 27 and 28 are the
 * host's own enter and exit transitions, none (a destination's transitions, which NavHostBuilder attaches only on
 * devices of at least average performance, are the only ones); 0 is the preview box's empty "not ready" callback.
 */
class SingleArgAction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        27 -> EnterTransition.None
        28 -> ExitTransition.None
        else -> Unit
    }
}
