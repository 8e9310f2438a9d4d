package avatars

import android.content.Context
import android.content.SharedPreferences
import app.performance.PerformanceClass

/**
 * The performance class's own preferences ("performance_prefs"): the measured class is stored there
 * under PERFORMANCE_CLASS_KEY (its ordinal); none stored reads as UNKNOWN.
 */
class AiAvatarsRepository(context: Context) {
    val preferences: SharedPreferences by lazy { context.getSharedPreferences("performance_prefs", Context.MODE_PRIVATE) }

    fun readPerformanceClass(): PerformanceClass =
        PerformanceClass.values()[preferences.getInt("PERFORMANCE_CLASS_KEY", PerformanceClass.UNKNOWN.ordinal)]
}
