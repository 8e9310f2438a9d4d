/*
 * Converts between a Float and a d_2 wrapper: a wraps the value with e_2.a, and l reads it back
 * through d().
 */
package animation.converter

import f0.c_2
import f0.n_2
import v.d_2
import v.e_2

object FloatVectorConverter : n_2<d_2<Float, *>, Float> {

    override fun a(value: Float): d_2<Float, *> {
        return e_2.a(value)
    }

    override fun l(saverScope: c_2, value: d_2<Float, *>): Float {
        return value.d()
    }
}
