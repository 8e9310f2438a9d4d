/*
 * Drawing callback on d_2 that branches on kind. Kind 0 draws nothing, and any other kind calls
 * d_2.C0 with r_2.h and fixed arguments. The companion holds one shared instance of each.
 */
package graphics.layer

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import v3.r_2
import app.draw.d_2

class ConfigurableLambda(arity: Int, val kind: Int) : Lambda<Unit>(arity), (d_2) -> Unit {
    override fun invoke(value: d_2) {
        when (this.kind) {
            // Draws nothing
            0 -> {}
            else -> d_2.C0(value, r_2.h, 0L, 0L, 0.0F, null, null, 126)
        }
    }

    companion object {
        val noOp = ConfigurableLambda(1, 0)
        val resetTransform = ConfigurableLambda(1, 1)
    }
}
