package app.callback

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * The app's base activity: keeps the context once it is available and hands it to every listener
 * in [contextRegistry], also to those added after it became available (the caller checks
 * [ContextRegistry.context] first).
 */
open class CallbackActivity : ComponentActivity() {
    @JvmField
    val contextRegistry = ContextRegistry()

    init {
        addOnContextAvailableListener { context ->
            contextRegistry.context = context
            for (listener in contextRegistry.listeners.toList()) listener.onContextAvailable(context)
        }
    }

    class ContextRegistry {
        @Volatile
        @JvmField
        var context: Context? = null

        @JvmField
        val listeners: MutableSet<OnContextAvailableListener> = LinkedHashSet()
    }
}
