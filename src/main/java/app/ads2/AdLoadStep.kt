package app.ads2

import android.app.Activity
import app.player.AnimateValueJob
import Sa.A_2
import Sa.y_2

/**
 * Shared callback: type 0 loads the ad unit after [index] once loading failed,
 * any other type launches an animation to the received value.
 */
class AdLoadStep(
    val index: Int,
    val acceptedType: Int,
    val owner: Any?,
    val subject: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (acceptedType) {
            0 -> {
                (owner as AdsController).loadAdAt(subject as Activity, index + 1)
                return Unit
            }
            else -> {
                // The value must be a Float, or the cast throws.
                val floatValue = value as Float
                val animation = AnimateValueJob(subject as v.d_2, floatValue, index, null)
                return A_2.s(owner as y_2, null, null, animation, 3)
            }
        }
    }
}
