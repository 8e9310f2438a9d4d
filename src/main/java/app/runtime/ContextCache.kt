package app.runtime

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds a [Context] together with two concurrent maps.
 */
class ContextCache(val context: Context) {
    /**
     * Both maps are keyed by String and may be read and written from several threads.
     */
    val cache = ConcurrentHashMap<String, String?>()
    val pending = ConcurrentHashMap<String, Boolean>()
}
