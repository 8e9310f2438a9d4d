package com.google.firebase.messaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import detection.LandmarkDetector
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The under-eye remover's use case: [b] finds the face's landmarks, the work runs on [e]
 * (androidx.lifecycle.n0_2 kind 10 takes the bags away).
 */
class u_2(@JvmField val b: LandmarkDetector, @JvmField val e: CoroutineDispatcher) {
    companion object {
        /** [original] with [filtered] drawn over it at [intensity] (0..1) opacity. */
        @JvmStatic
        fun g(original: Bitmap, filtered: Bitmap, intensity: Float): Bitmap {
            val output = original.copy(original.config ?: Bitmap.Config.ARGB_8888, true)
            val paint = Paint().apply { alpha = (intensity.coerceIn(0f, 1f) * 255).toInt() }
            Canvas(output).drawBitmap(filtered, 0.0f, 0.0f, paint)
            return output
        }
    }
}
