package app.logging

import android.util.Log

/**
 * App-wide hooks for errors that the callers swallow: they are written to the log.
 */
object AppGlobals {
    private const val TAG = "AppGlobals"

    fun handleThrowable() {
        Log.w(TAG, "A handled error was swallowed", Throwable())
    }

    fun logDevError() {
        Log.d(TAG, "Developer notice", Throwable())
    }
}
