package navresults

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow
import routes.Routes
import routing.RouteParam

/** The route [name] with [arguments] as its query. */
fun buildRoute(name: String, arguments: Array<RouteParam>): String = Routes.buildQueryRoute(name, *arguments)

/** The result another screen hands [entry] under [key]; [default] until it comes. */
fun <T> resultFlow(entry: NavBackStackEntry, key: String, default: T): StateFlow<T> = entry.savedStateHandle.getStateFlow(key, default)
