package navhost

import androidx.navigation.NavController

/** A holder of a screen's nav controller, through which the screen's handled results are cleared. */
interface NavHostProvider {
    fun getArgumentsFromNavController(): NavController
}
