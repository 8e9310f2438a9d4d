package adsutil

import android.util.Log

/** The ads code's log (tag "Ads"). */
object AdLog {
    @JvmStatic
    fun info(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun warn(message: String, error: Throwable?) {
        Log.w("Ads", message, error)
    }
}
