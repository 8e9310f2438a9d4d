package app.options

import androidx.navigation.NavController

/** The options list's navigation: the chosen option's key goes to the screen below, then the list closes. */
class OptionsNavigator(private val navController: NavController) {
    fun close(option: OptionItem, controller: NavController) {
        controller.previousBackStackEntry?.savedStateHandle?.set(SELECTED_OPTION, option.key)
        controller.navigateUp()
    }

    companion object {
        /** The key under which the screen below reads the chosen option. */
        const val SELECTED_OPTION = "ArgumentsFromOptions_SELECTED_OPTION"
    }
}
