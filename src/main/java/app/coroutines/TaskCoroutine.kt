package app.coroutines

import app.mescreen.pager.Owner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Index 0 resets to 0 and index 1 waits zero. Any other index applies value, which is ignored for
 * 0 and 1.
 */
suspend fun taskCoroutine(owner: Owner, index: Int, value: Int) {
    when (index) {
        0 -> owner.resetState(0)
        1 -> owner.awaitDelay(0)
        else -> owner.applyLabel(value)
    }
}

/**
 * [taskCoroutine] as a launch block, in the form DispatchFunction kind 22 builds it: TaskCoroutine(owner, null, 1)
 * runs index 1 (no value).
 */
class TaskCoroutine(
    private val owner: Owner,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val index: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { taskCoroutine(owner, index, 0) }.startCoroutineUninterceptedOrReturn(completion)
}
