package app.lambdas3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** An edit of a preferences DataStore, selected by [kind]: 3 removes [key] (the only kind its caller builds). */
class PreferencesUpdate(private val key: Preferences.Key<*>, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            3 -> preferences.remove(key)
            else -> throw IllegalStateException("PreferencesUpdate kind $kind")
        }
    }
}
