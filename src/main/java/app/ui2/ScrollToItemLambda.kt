/*
 * Runs one suspending call on a list state as a hand-written coroutine state machine. invoke
 * builds a fresh instance through create, so each run starts at label 0, and then drives
 * invokeSuspend. A suspended call returns COROUTINE_SUSPENDED, and the later resume re-enters at
 * label 1.
 */
package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class ScrollToItemLambda(
    private val listState: E.D_2,
    completion: Continuation<Any?>
) : s9.j(2, completion), (Any?, Any?) -> Any? {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return ScrollToItemLambda(listState, completion)
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // p0 must be a CoroutineScope and p1 a Continuation, or the casts throw.
        return (create(p0 as CoroutineScope, p1 as Continuation<Any?>) as ScrollToItemLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        when (label) {
            0 -> {
                // label is advanced before the call, so a resume after suspension lands in branch
                // 1 and finishes with Unit instead of making the call again.
                label = 1
                // Scrolls the list back to its first item
                if (E.D_2.f(listState, 0, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
