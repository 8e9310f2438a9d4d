package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * A preferences edit as DataStore.updateData takes it (what DataStore's `edit` does): [transform]
 * changes a mutable copy, which becomes the new value.
 */
class EditTransform(
    private val transform: suspend (MutablePreferences) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().also { transform(it) }
}
