package app.mivovia.flow

import androidx.navigation.NavHostController
import app.navigation.ScreenRoute

/** Where the AI video result sends the user to go Premium: [destination] (the paywall) on [navController]. */
class MivoViaCreateDirections(val navController: NavHostController, val destination: ScreenRoute)
