/*
 * Creates a NativeLibLoader with 16, logs a start message and loads with the given context. Any
 * exception is sent to Crashlytics instead of propagating, so callers never see a load failure.
 */
package app.makeup.process

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import loader.NativeLibLoader

suspend fun loadNativeLibrary(context: Context) {
    try {
        val loader = NativeLibLoader(16)
        if (context == null) {
            throw IllegalArgumentException("Given context is null")
        }
        NativeLibLoader.logFormatted("Beginning load of %s...", "native")

        loader.load(context)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
