package t1

/**
 * Forwards two callbacks to m2_2 while b is true: H returns an adjusted share of available, and W
 * returns a velocity. When b is false, H returns 0L and W returns a zero velocity.
 */
class b2_2(
    val a: m2_2,
    var b: Boolean
) : h4.a_2 {
    override fun H(source: Int, consumed: Long, available: Long): Long {
        if (b) {
            val logic = a
            if (!logic.a.a()) {
                return logic.h(logic.d(logic.a.e(logic.d(logic.g(available)))))
            }
        }
        return 0L
    }

    override suspend fun W(consumed: Long, available: Long): l5.q_2 {
        var velocity = 0L
        if (b) {
            val logic = a
            if (!logic.i) {
                velocity = logic.a(available).a
            }
            // velocity stays 0 when logic.i is set, so d then combines available with zero.
            velocity = l5.q_2.d(available, velocity)
        }
        return l5.q_2(velocity)
    }
}
