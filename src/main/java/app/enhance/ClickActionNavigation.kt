package app.enhance

import androidx.navigation.NavHostController

/**
 * The result screens' hold on what another screen handed back into the current entry's saved state (its click
 * action and the saved image's uri, as the enhance result hands them back to the image preview).
 */
class ClickActionNavigation(private val controller: NavHostController) {
    /** Clears the result under [key], so that an effect keyed on it does not take it again. */
    fun consumeResult(key: String) {
        controller.currentBackStackEntry?.savedStateHandle?.set(key, null)
    }
}
