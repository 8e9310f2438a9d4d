package app.navigation.ext

import androidx.navigation.NavController

/** Opens [route] with the default options. */
fun NavController.navigateTo(route: String) = navigate(route)
