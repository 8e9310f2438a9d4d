package app.savedstate

import androidx.navigation.NavHostController

/** Resets a one-shot flag that a screen or dialog handed back in the current entry's saved state. */
class SavedStateCleaner(private val controller: NavHostController) {
    /** Sets [key] back to false, so a flow over it (savedStateFlow) stops showing what the flag asked for. */
    fun consume(key: String) {
        controller.currentBackStackEntry?.savedStateHandle?.set(key, false)
    }
}
