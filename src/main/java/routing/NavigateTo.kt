package routing

import androidx.navigation.NavController

fun NavController.navigateTo(route: String) = navigate(route)
