/*
 * Applies a value from valueSource to a graphics layer. Mode 0 passes it straight to gl.A, and any
 * other mode passes a width-over-height ratio, derived through p0, to gl.t.
 */
package app.ui2

import app.home.loader.c_2
import v3.j0_2
import x2.p0

class GraphicsLayerBlock(private val valueSource: c_2, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val gl = scope as j0_2
        when (mode) {
            0 -> {
                val value = (valueSource.d() as Number).toFloat()
                gl.A(value)
            }
            else -> {
                val aspectRatio = valueSource.d() as Number
                val value = aspectRatio.toFloat()
                val width = p0.d(gl, value)
                val height = p0.e(gl, value)
                // A height of zero yields 1f instead of a division; width 300 over height 150
                // gives 2f.
                val scaleX = if (height == 0f) 1f else width / height
                gl.t(scaleX)
                gl.y(p0.c)
            }
        }
    }
}
