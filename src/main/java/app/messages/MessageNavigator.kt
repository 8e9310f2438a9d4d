package app.messages

import androidx.navigation.NavController

/** The message dialog's navigation: its button closes it, back to the screen that showed it. */
class MessageNavigator(private val navController: NavController) {
    fun close(arguments: MessageArguments, controller: NavController) {
        controller.navigateUp()
    }
}
