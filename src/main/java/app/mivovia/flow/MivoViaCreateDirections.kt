package app.mivovia.flow

import app.navigation.ScreenRoute
import app.navigation4.NavDestinationSender

/**
 * Where the AI video result sends the user to go Premium: [destination] (the paywall), through the app's
 * navigator [navController] (the Dagger graph's mivoViaNavigator holds the app's Navigator; the host performs it).
 */
class MivoViaCreateDirections(val navController: NavDestinationSender, val destination: ScreenRoute)
