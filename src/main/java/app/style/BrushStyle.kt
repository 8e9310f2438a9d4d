/*
 * Brush spec pairing a brush value with an alpha; color() always returns r_2.i.
 */
package app.style

import v3.k0_2
import v3.n_2
import v3.r_2

data class BrushStyle(
    val value: k0_2,
    val alpha: Float,
) : BrushSpec {
    override fun alpha(): Float = alpha

    override fun color(): Long = r_2.i

    override fun brush(): n_2 = value
}
