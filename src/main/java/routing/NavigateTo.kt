package routing

import androidx.navigation.NavController

fun NavController.navigateTo(route: String) = navigate(route)

/** Hands [route] to a directions object's route sender. */
fun ((String) -> Unit).navigateTo(route: String) = invoke(route)
