package app.dispatch

import app.wellevex.UpdatePromptText

/**
 * Single-argument function that forwards to [wrapped]; [kind] selects how the argument is handled.
 */
class ChainedFunction(val kind: Int, wrapped: Function1<*, *>) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val wrapped = wrapped as Function1<Any?, Any?>

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Nanoseconds to milliseconds.
                val value = (p1 as Number).toLong()
                // Integer division truncates: 2_500_000 ns gives 2 ms, and 999_999 ns gives 0.
                return wrapped.invoke(value / 1000000L)
            }
            1 -> {
                val value = p1 as e5.u_2
                wrapped.invoke(UpdatePromptText(value))
                return Unit
            }
            else -> {
                // The global snapshot's nested read-only snapshot (its caller, snapshot/GlobalSnapshot.java, is a copy
                // of the Compose runtime's internals): the real runtime takes it, with its own id counter and lock.
                return androidx.compose.runtime.snapshots.Snapshot.takeSnapshot(wrapped as (Any) -> Unit)
            }
        }
    }
}
