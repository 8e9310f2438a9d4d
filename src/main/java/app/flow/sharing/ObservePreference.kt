package app.flow.sharing

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/** What [read] gives now, then again each time a value of [preferences] changes, while collected. */
fun observePreference(preferences: SharedPreferences, read: () -> Any?): kotlinx.coroutines.flow.Flow<Any?> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
    send(read())
    preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
