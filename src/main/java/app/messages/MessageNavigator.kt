package app.messages

import androidx.navigation.NavController
import app.shared.booleanArgument
import app.shared.stringArgument

/**
 * The retry dialog's navigation (RetryDestination): its button answers the screen that showed it
 * (ArgumentsFromRetry_*: the request, "Try again" clicked, whether an ad follows the retry) and
 * closes it.
 */
class MessageNavigator(private val navController: NavController) {
    fun close(arguments: MessageArguments, controller: NavController) {
        controller.previousBackStackEntry?.savedStateHandle?.let { results ->
            results["ArgumentsFromRetry_REQUEST_ID"] = arguments.stringArgument("requestId")
            results["ArgumentsFromRetry_CLICKED_RETRY"] = true
            results["ArgumentsFromRetry_SHOULD_SHOW_AD_AFTER_RETRY"] = arguments.booleanArgument("shouldShowAdAfterRetry")
        }
        controller.navigateUp()
    }
}
