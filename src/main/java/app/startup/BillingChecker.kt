package app.startup

import android.content.Context
import android.util.Log

/**
 * A start-up helper in several roles, selected by [kind]: it hands the start's tasks their
 * [target] and [delegate] (the filter list's context and JSON reader, the local data source) and
 * loads the app's native libraries.
 */
class BillingChecker(
    val kind: Int,
    val target: Any? = null,
    val delegate: Any? = null,
) {
    /** Loads the native library [name] ("mnn_engine" for lib mnn_engine.so) into the process. */
    fun loadLibrary(context: Context, name: String) {
        System.loadLibrary(name)
        log("Loaded %s for %s", name, context.packageName)
    }

    companion object {
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            Log.d("BillingChecker", String.format(format, *args))
        }
    }
}
