package app.performance

import android.content.SharedPreferences
import kotlinx.coroutines.withContext

internal class StorePerformanceClassJob(private val provider: PerformanceClassProvider) {
    suspend fun run() {
        // Measured on the IO dispatcher because it reads files.
        val performanceClass =
            withContext(provider.ioDispatcher) { PerformanceClassCalculator(provider)() }
        val editor = (provider.performancePreferences.preferences as SharedPreferences).edit()
        // The ordinal is stored, so reordering PerformanceClass changes what stored values mean.
        editor.putInt("PERFORMANCE_CLASS_KEY", performanceClass.ordinal)
        editor.apply()
    }
}
