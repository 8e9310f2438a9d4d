package app.navargs

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * Gives a screen's helpers the nav controller, and hands values to the screen below the current
 * one: they land in that back-stack entry's saved state, where it reads them when it resumes.
 */
interface NavControllerProvider {
    fun getNavController(): NavHostController

    fun putUriArgument(key: String, value: Uri?) {
        getNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
