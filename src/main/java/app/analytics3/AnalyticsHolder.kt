/*
 * Lazily creates one FirebaseAnalytics instance with double-checked locking: the volatile field
 * skips the lock once set, and the second null check inside the lock stops two threads from both
 * creating it.
 */
package app.analytics3

import W6.g_2
import com.google.firebase.analytics.FirebaseAnalytics

public object AnalyticsHolder {

    @Volatile
    public var instance: FirebaseAnalytics? = null

    public val lock: Any = Any()

    public fun getAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val app = g_2.c()
                    app.a()
                    instance = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        return instance!!
    }
}
