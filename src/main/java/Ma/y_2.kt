/*
 * Checks a function descriptor's value parameter count, d0().size, against d; c picks the rule, 0
 * for at least d and 1 for exactly d.
 */
package Ma

import ba.f_2

class y_2 : n_2 {
    @JvmField
    val c: Int
    @JvmField
    val d: Int

    /**
     * Minimum mode; the message pluralises only above one, so 1 gives "value parameter" and 3
     * gives "value parameters".
     */
    constructor(minimumParameters: Int) : super(
        "must have at least ${minimumParameters.toString()} value parameter${if (minimumParameters > 1) "s" else ""}",
        1
    ) {
        c = 0
        this.d = minimumParameters
    }

    constructor() : super("must have exactly 2 value parameters", 1) {
        c = 1
        this.d = 2
    }

    override fun a(functionDescriptor: f_2): Boolean {
        return when (c) {
            0 -> functionDescriptor.d0().size >= d
            else -> functionDescriptor.d0().size == d
        }
    }
}
