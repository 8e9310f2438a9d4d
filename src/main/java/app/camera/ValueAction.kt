/*
 * Adapts a no-argument callback to a one-argument function. The case number fixes the argument's
 * expected type, which is cast and otherwise unused. It also decides whether the callback's result
 * is returned, converted, packed into an offset or dropped. Cases 13 and above call the callback
 * only when the argument is true.
 */
package app.camera

import android.content.Context
import app.cameraview.CameraPreview
import app.graphics.RenderValue
import app.input.InputEvent
import app.mathutil.Rounding
import app.menu.MenuItem
import app.units.PackedOffset
import app.units.ScreenDensity

/**
 * A wrong argument type throws ClassCastException before the callback runs, and dropped results
 * end as Unit.
 */
class ValueAction(
    val caseId: Int,
    val callback: () -> Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                value as Context
                return callback() as CameraPreview
            }
            1 -> {
                val boostUseCase = value as RenderValue
                callback()
            }
            2 -> {
                return callback()
            }
            3 -> {
                val statusCode = value as Int
                callback()
            }
            4 -> {
                val paywallLayout = value as ScreenDensity
                return callback() as RenderValue
            }
            5 -> {
                val paywallLayout = value as ScreenDensity
                return callback() as RenderValue
            }
            6 -> {
                val adCallback = value as RenderValue
                callback()
            }
            7 -> {
                val paywallLayout = value as ScreenDensity
                // Rounded value in the high 32 bits, zero in the low 32 bits
                val packed = (Rounding.round((callback() as Number).toFloat()).toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return PackedOffset(packed)
            }
            8 -> {
                val data = value as InputEvent
                callback()
            }
            9 -> {
                // Used as a job-completion handler, where null means the job completed normally.
                // The callback runs in every case.
                val error = value as Throwable?
                callback()
            }
            10 -> {
                val adCallback = value as RenderValue
                callback()
            }
            11 -> {
                val adCallback_ = value as Float
                // The Float argument is ignored, and the callback's Number is returned as a Float.
                return (callback() as Number).toFloat()
            }
            12 -> {
                val menuOption = value as MenuItem
                return callback()
            }
            13 -> {
                val predicate_ = value as Boolean
                // Case 13 and the fallback behave the same: false or Unit-free skips the callback,
                // and true runs it.
                if (predicate_) callback()
            }
            else -> {
                val predicate = value as Boolean
                if (predicate) callback()
            }
        }
        return Unit
    }
}
