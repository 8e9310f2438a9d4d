package app.store2

import android.content.Context
import android.content.SharedPreferences
import app.session2.EventFilter
import java.util.Collections
import oq.v_2
import oq.z_2

class TrackingStore(
    private val context: Context,
    private val scope: z_2,
    private val dispatcher: v_2,
    private val preferences: SharedPreferences,
    private val mixpanelConfig: EventFilter
) {
    /**
     * The store is built only on first access, and Kotlin's default lazy is synchronized, so one
     * instance exists.
     */
    private val implementationLazy = lazy {
        MixpanelStore(context, mixpanelConfig, preferences, scope, dispatcher)
    }

    /**
     * Keeps insertion order and drops duplicates; iterating still needs a manual lock on the set.
     */
    private val contextMap = Collections.synchronizedSet(LinkedHashSet<Any>())
}
