package app.startup3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspending block in the form the lowered launch calls take (CoroutineLauncher.launch's
 * Function2 of receiver and continuation).
 */
open class SuspendTask(private val block: suspend () -> Unit) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation)
}
