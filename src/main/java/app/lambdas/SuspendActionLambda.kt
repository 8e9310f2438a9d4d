/*
 * A three-argument suspending block whose body depends on variant: 0 sets field a of the captured
 * object to true, 1 only checks the resumed result, and 2 runs the captured function. invoke
 * ignores its first two arguments, builds a fresh instance with the third as completion and runs
 * that body right away with Unit.
 */
package app.lambdas

import app.continuations.Completion
import app.coroutines.SuspendingBlock
import app.results.ResultHelpers
import kotlin.jvm.internal.a0_2

class SuspendActionLambda(
    val variant: Int,
    val fA: Any?,
    completion: Completion?
) : SuspendingBlock(3, completion), Function3<Any?, Any?, Any?, Any?> {
    override fun invokeSuspend(p1: Any?): Any? {
        return when (variant) {
            // throwOnFailure rethrows a failed resume value before any side effect runs.
            0 -> { ResultHelpers.throwOnFailure(p1); (fA as a0_2).a = true; Unit }
            1 -> { ResultHelpers.throwOnFailure(p1); Unit }
            else -> { ResultHelpers.throwOnFailure(p1); (fA as Function0<*>).invoke(); Unit }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> SuspendActionLambda(0, fA, p3 as Completion).invokeSuspend(Unit)
            1 -> SuspendActionLambda(1, fA, p3 as Completion).invokeSuspend(Unit)
            else -> SuspendActionLambda(2, fA, p3 as Completion).invokeSuspend(Unit)
        }
    }
}
