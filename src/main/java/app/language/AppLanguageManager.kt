package app.language

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app's language: [languageChanges] emits each time the app's locale changes. */
class AppLanguageManager(private val context: Context) {
    val languageChanges: Flow<Unit> = callbackFlow {
        var locales = context.resources.configuration.locales
        val callbacks = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                if (newConfig.locales != locales) {
                    locales = newConfig.locales
                    trySend(Unit)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = Unit
        }
        context.registerComponentCallbacks(callbacks)
        awaitClose { context.unregisterComponentCallbacks(callbacks) }
    }
}
