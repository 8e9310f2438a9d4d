package confirm

import androidx.navigation.NavController

/** Clears the change-photo dialog's confirmation (IS_CONFIRMED) in the current entry's saved state once the screen handled it. */
class ConfirmResultHandler(private val controller: NavController) {
    fun consume() {
        controller.currentBackStackEntry?.savedStateHandle?.set<Any?>("IS_CONFIRMED", false)
    }
}
