package navargs

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/** Results other screens leave in a back-stack entry's saved state. */
object NavBackStackEntryArgs {
    /** The value under [key] in [entry]'s saved state, as it changes ([default] while none). */
    @JvmStatic
    fun resultFlow(entry: NavBackStackEntry, key: String, default: Any?): StateFlow<Any?> =
        entry.savedStateHandle.getStateFlow(key, default)
}
