package t1

/**
 * The action depends on a: 0 returns b.n, and any other value computes a rectangle for the focus
 * target b.P. The rectangle stays null unless focusTarget.a.n and state.a() both hold. If
 * state.b() also holds, the target's own rect is used; otherwise the focus owner's active node is
 * measured relative to the target's coordinates.
 */
class c2_2(val b: h2_2, val a: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (a) {
            0 -> return b.n
            else -> {
                val focusTarget = b.P
                var rect: u3.c_2? = null
                if (focusTarget.a.n) {
                    val state = focusTarget.U0()
                    if (state.a()) {
                        if (state.b()) {
                            rect = focusTarget.S0(null)
                        } else {
                            val activeNode =
                                ((o4.l_2.u(focusTarget) as p4.v_2).focusOwner as t3.n_2).g()
                            if (activeNode != null) {
                                rect = activeNode.S0(o4.l_2.s(focusTarget))
                            }
                        }
                    }
                }
                return rect
            }
        }
    }
}
