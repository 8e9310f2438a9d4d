package app.dispatch

import app.wellevex.UpdatePromptText

/**
 * Single-argument function that forwards to [wrapped]; [kind] selects how the argument is handled.
 */
class ChainedFunction(val kind: Int, val wrapped: Function1<Any?, Any?>) : Function1<Any?, Any?> {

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
                val value = p1 as m3.j_2
                // The counter is read and incremented under the lock on c, so concurrent calls
                // each get a distinct h0, which is the value before the increment.
                val h0 = synchronized(m3.l_2.c) {
                    val current = m3.l_2.e
                    m3.l_2.e = 1 + current
                    current
                }
                val i0 = wrapped
                return m3.e_2(h0, value, i0)
            }
        }
    }
}
