package app.navigation.arguments

import navhost.NavHostControllerSource

/** Hands [value] under [key] to the back stack's entry of [destination] (its saved state), read when it shows again. */
fun NavHostControllerSource.setRouteArgument(destination: String, key: String, value: Any?) {
    navHostController.getBackStackEntry(destination).savedStateHandle[key] = value
}
