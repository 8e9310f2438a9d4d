package navhost

import androidx.navigation.NavController

/** Hands out the nav host's controller. */
interface NavControllerOwner {
    fun navController(): NavController
}
