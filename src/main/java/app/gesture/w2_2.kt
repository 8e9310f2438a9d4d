// Compose's gesture loop under the shrunk name the lowered code calls.
package app.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object w2_2 {
    /**
     * scope.awaitEachGesture(block) for a lowered gesture body (block takes the pointer scope and a
     * continuation), resumed through [continuation]; the suspend marker when it suspends.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(scope: PointerInputScope, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        suspend { scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
