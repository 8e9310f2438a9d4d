package dialognav

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.compose.DialogNavigator

/**
 * Builds a dialog destination of [route] drawing [content] (a composable lambda of the entry) in
 * a dialog window with [dialogProperties], with the [arguments] and [deepLinks] filled in before
 * it is added to its graph.
 */
class DialogDestinationBuilder(
    private val dialogNavigator: DialogNavigator,
    route: String,
    private val dialogProperties: DialogProperties,
    private val content: Any,
) : NavDestinationBuilder<DialogNavigator.Destination>(dialogNavigator, route) {
    val arguments: MutableMap<String, NavArgument> = LinkedHashMap()

    val deepLinks: MutableList<Any?> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    override fun instantiateDestination(): DialogNavigator.Destination =
        DialogNavigator.Destination(dialogNavigator, dialogProperties, lambdas.asComposable<@Composable (NavBackStackEntry) -> Unit>(content))

    override fun build(): DialogNavigator.Destination {
        for ((name, argument) in arguments) argument(name, argument)
        for (deepLink in deepLinks.filterIsInstance<androidx.navigation.NavDeepLink>()) deepLink(deepLink)
        return super.build()
    }
}
