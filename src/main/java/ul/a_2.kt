// The one-gesture body p0's variant 9 hands to w2_2.g, under its shrunk name.
package ul

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * One press on [pass]: [onDown] gets the first pointer's position, then [onUp] the position where it
 * lifts, or [onCancel] the down position when the gesture is consumed or cancelled. [scope] is the
 * detector's scope.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
    private val pass: PointerEventPass,
    private val onDown: Function1<*, *>,
    private val scope: CoroutineScope,
    private val onUp: Function1<*, *>,
    private val onCancel: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    private val body: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false, pass = pass)
        (onDown as (Offset) -> Unit)(down.position)
        val up = waitForUpOrCancellation(pass)
        if (up != null) {
            (onUp as (Offset) -> Unit)(up.position)
        } else {
            (onCancel as (Offset) -> Unit)(down.position)
        }
    }

    override fun invoke(p1: AwaitPointerEventScope, p2: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(p1, p2)
}
