package display

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager

/** The largest window the device can show (the sampled decode caps its pixels at four screens). */
object WindowMetricsHolder {
    val calculator = Calculator

    object Calculator {
        fun computeMaximumMetrics(context: Context): Metrics {
            val windowManager = requireNotNull(context.getSystemService(WindowManager::class.java))
            val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.maximumWindowMetrics.bounds
            } else {
                val metrics = context.resources.displayMetrics
                Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            return Metrics(bounds)
        }
    }

    class Metrics(val bounds: Rect)
}
