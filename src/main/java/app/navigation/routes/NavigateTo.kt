package app.navigation.routes

import app.navigation4.NavDestinationSender

/** Opens [route] through the app's navigator [navigator] (PhotoActionContinuation's caseThirteen: home opens the gender selection). */
fun navigateTo(navigator: NavDestinationSender, route: String) = navigator.navigate(route)
