package r40

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * A view model over a preferences store (the view-model factories list it as r40.f): [updates] gives the stored
 * preferences each time they change; SuspendLambdaCase kind 28 collects them.
 */
class PreferenceStore(private val dataStore: DataStore<Preferences>) : ViewModel() {
    fun updates(): Flow<Preferences> = dataStore.data
}
