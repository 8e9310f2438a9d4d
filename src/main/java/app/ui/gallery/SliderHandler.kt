/*
 * Adapts a Float and a callback into a two-argument function whose behaviour depends on the
 * constructor used. Kind 0 draws a PhotoStackIcon, and kind 1 turns a drag position into a
 * percentage passed to the callback.
 */
package app.ui.gallery

import app.dispatch.l_2
import app.dispatch.w_2
import i4.c
import i4.u_2
import u3.b_2

class SliderHandler : Function2<Any?, Any?, Any> {
    val maxValue: Float
    val callback: Function<*>
    val kind: Int

    constructor(value: Float, unused: Int, callback: Function0<Unit>) {
        this.kind = 0
        this.maxValue = value
        this.callback = callback
    }

    constructor(value: Float, callback: Function1<Float, Unit>) {
        this.kind = 1
        this.maxValue = value
        this.callback = callback
    }

    override fun invoke(first: Any?, second: Any?): Any {
        when (this.kind) {
            0 -> {
                val lambda = this.callback as Function0<Unit>
                val composer = first as w_2
                (second as Int)
                // The first argument must be the composer and the second an Int, or the casts
                // throw.
                PhotoStackIcon(this.maxValue, lambda, composer, l_2.M(1))
                return Unit
            }
            else -> {
                val lambda = this.callback as Function1<Float, Unit>
                val event = first as u_2
                val movement = second as b_2
                // low 32 bits of the packed position
                val delta = Float.fromBits(event.c.toInt())
                // For example, maxValue 200 and delta 50 give r 0.75, reported as 75. A delta
                // below 0 is clamped and gives 100, and one above maxValue gives 0.
                val r = 1.0f - delta.coerceIn(0.0f, maxValue) / maxValue
                val percentage = (r * 100.0f).coerceIn(0.0f, 100.0f)
                lambda.invoke(percentage)
                return Unit
            }
        }
    }
}
