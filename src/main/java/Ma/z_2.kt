/*
 * Checks that a function descriptor has no value parameters when c is 0, or exactly one for any
 * other c; d and e are ready-made instances for the two cases.
 */
package Ma

import ba.f_2

class z_2(
    description: String,
    @JvmField val c: Int
) : n_2(description, 1) {

    override fun a(functionDescriptor: f_2): Boolean {
        return when (c) {
            0 -> functionDescriptor.d0().isEmpty()
            else -> functionDescriptor.d0().size == 1
        }
    }

    companion object {
        @JvmField
        val d = z_2("must have no value parameters", 0)
        @JvmField
        val e = z_2("must have a single value parameter", 1)
    }
}
