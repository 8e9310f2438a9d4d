/*
 * Does one of two jobs chosen by mode. Mode 0 draws a bitmap over the view model's resized
 * original image and returns the new Bitmap. Mode 1 stores into target.a the result of calling a
 * with strength on the lambda argument. Neither mode suspends, so invokeSuspend finishes in one
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.filters.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.b0_2
import kotlinx.coroutines.CoroutineScope
import app.gesture.s1_2

class BlendImages : SuspendLambda, Function2<Any?, Any?, Any?> {

    private var param1: Any? = null
    private val strength: Float
    private val target: Any?
    private val mode: Int

    constructor(viewModel: FilterEffectViewModel, bitmap: Bitmap, strength: Float, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 0
        this.param1 = viewModel
        this.target = bitmap
        this.strength = strength
    }

    constructor(target: b0_2, strength: Float, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 1
        this.target = target
        this.strength = strength
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as BlendImages).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as s1_2, p2 as Continuation<*>) as BlendImages).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                result.getOrThrow()
                val viewModel = this.param1 as FilterEffectViewModel
                val first = viewModel.resizedOriginalImage
                val second = target as Bitmap
                // The view model's paint object is shared, and its alpha is changed here and left
                // at the new value.
                val temp = viewModel.paint
                // Draws the second image over a mutable copy of the first with the given opacity
                val dstBitmap = first.copy(first.config ?: Bitmap.Config.ARGB_8888, true)
                Canvas(dstBitmap).let { canvas ->
                    temp.alpha = (strength * 255).toInt()
                    canvas.drawBitmap(second, 0.0f, 0.0f, temp)
                }
                return dstBitmap
            }
            else -> {
                result.getOrThrow()
                val scope = param1 as s1_2
                (target as b0_2).a = scope.a(strength)
                return Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> BlendImages(param1 as FilterEffectViewModel, target as Bitmap, strength, completion as Continuation<Any?>)
            else -> {
                val job = BlendImages(target as b0_2, strength, completion as Continuation<Any?>)
                // In mode 1 the s1_2 argument is stored in param1, where invokeSuspend reads it.
                job.param1 = value
                job
            }
        }
    }
}
