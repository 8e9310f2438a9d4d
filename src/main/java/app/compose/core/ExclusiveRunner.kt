/*
 * Lets one action at a time hold a runner. Each run builds a job from the caller's context and a
 * value from the block, and installs them as the owner. It then cancels and waits for the previous
 * owner before passing the value to the action. The slot is released whether the action returns or
 * throws.
 */
package app.compose.core

import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class ExclusiveRunner(private val block: (CoroutineScope) -> Any?) {
    private val owner: AtomicReference<RestorationController?> = AtomicReference<RestorationController?>(
        null as RestorationController?
    )

    suspend fun run(
        scope: CoroutineScope,
        action: suspend (Any?) -> Any?
    ): Any? {
        val currentContext = scope.coroutineContext
        val job = CoroutineBuilders.createJob(currentContext)
        val value = block.invoke(scope)
        val native = RestorationController(job, value)
        // The previous holder is cancelled and awaited before this one runs.
        val ref = owner.getAndSet(native)
        if (ref != null) {
            ref.job.cancel(null)
            ref.job.join()
        }
        try {
            val result = action.invoke(native.value)
            // Frees the slot unless a newer run has already taken it.
            while (true) {
                if (owner.compareAndSet(native, null)) break
                if (owner.get() != native) {
                    break
                }
            }
            return result
        } catch (throwable3: Throwable) {
            // Same release as on success, so a failing action does not stay as owner; the error is
            // then rethrown unchanged.
            while (true) {
                if (owner.compareAndSet(native, null)) break
                if (owner.get() != native) {
                    break
                }
            }
            throw throwable3
        }
    }
}
