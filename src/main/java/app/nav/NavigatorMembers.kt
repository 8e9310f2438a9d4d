package app.nav

import androidx.navigation.NavController

/** Navigator.navigateTo(navigator, route): BackgroundTask kind 20's navigation to a route. */
fun NavController.Companion.navigateTo(navigator: NavController, route: String) = navigator.navigate(route)
