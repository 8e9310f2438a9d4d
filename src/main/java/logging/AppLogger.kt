package logging

import android.util.Log

/**
 * The app's debug log.
 */
class AppLogger {
    fun log(vararg values: Any?) {
        Log.d("AppLogger", values.joinToString())
    }

    companion object {
        val instance = AppLogger()
    }
}
