package routes

import app.navigation4.ArgumentValue
import app.support.util.AppUtils

// The route builders under the names the AI avatars' first-commit navigator (app.navigation2.TalneRixNavigator) calls.

/** "name/value1/value2": path arguments in order. */
fun buildPathRoute(name: String, vararg values: String): String = AppUtils.buildPathRoute(name, *values)

/** "name?a=1&b=2": query arguments in order. */
fun buildQueryRoute(name: String, vararg arguments: ArgumentValue): String = AppUtils.buildQueryRoute(name, *arguments)
