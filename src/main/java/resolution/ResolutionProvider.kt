package resolution

import android.content.SharedPreferences
import app.performance.PerformanceClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The largest image side the app processes on this device, by performance class; the start
 * stores it once so the picker and editors read it without measuring again.
 */
class ResolutionProvider(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    private val performance: performance.Dispatcher,
    private val preferences: SharedPreferences,
) {
    val maxImageSide: Int
        get() = preferences.getInt("IMAGE_RESOLUTION", sideFor(performance.getPerformanceClass()))

    fun update() {
        preferences.edit().putInt("IMAGE_RESOLUTION", sideFor(performance.getPerformanceClass())).apply()
    }

    private fun sideFor(performanceClass: PerformanceClass): Int = when (performanceClass) {
        PerformanceClass.HIGH -> 4096
        PerformanceClass.AVERAGE -> 3072
        else -> 2048
    }
}
