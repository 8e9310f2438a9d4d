package app.messages

import androidx.navigation.NavController

/** The leave question's navigation: a confirm closes the question and the screen it was asked over. */
class ConfirmationNavigator(private val navController: NavController) {
    fun confirm(controller: NavController) {
        val asker = controller.previousBackStackEntry?.destination?.id
        if (asker == null || !controller.popBackStack(asker, inclusive = true)) controller.popBackStack()
    }
}
