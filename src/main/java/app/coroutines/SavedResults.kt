package app.coroutines

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

/** The results handed back to this entry (its saved state), in the (value, key) order PhotoActionContinuation's caseThirteen sets them. */
fun NavBackStackEntry.savedResults(): SavedResults = SavedResults(savedStateHandle)

/** An entry's results handed back: [set] stores [value] under [key] (null clears the result). */
class SavedResults(private val handle: SavedStateHandle) {
    fun set(value: Any?, key: String) = handle.set(key, value)
}
