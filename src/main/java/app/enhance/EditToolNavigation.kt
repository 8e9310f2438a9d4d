package app.enhance

import androidx.navigation.NavHostController

/**
 * The enhance result's hold on what an edit tool handed back into the current entry's saved state (its before and after
 * images), as the result's edit-tool effect reads them (the first commit's PhotoActionContinuation caseZero).
 */
class EditToolNavigation(private val controller: NavHostController) {
    /** The value an edit tool left under [key], or null. */
    fun readResult(key: String): Any? = controller.currentBackStackEntry?.savedStateHandle?.get<Any?>(key)
}
