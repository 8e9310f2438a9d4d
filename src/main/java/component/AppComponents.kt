package component

import android.content.Context
import app.di.AppComponent

/** Reaches the app's singleton [AppComponent] from any context. */
object AppComponents {
    @Volatile
    private var fallback: AppComponent? = null

    @JvmStatic
    fun of(context: Context): AppComponent {
        val app = context.applicationContext
        if (app is dagger.hilt.internal.GeneratedComponentManager<*>) (app.generatedComponent() as? AppComponent)?.let { return it }
        // An Application that holds no component (a test's default one): one graph per process.
        fallback?.let { return it }
        synchronized(this) {
            return fallback ?: AppComponent(app).also { fallback = it }
        }
    }
}
