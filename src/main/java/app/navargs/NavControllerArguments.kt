package app.navargs

import androidx.navigation.NavHostController

/**
 * Returns the same controller instance on every call.
 */
class NavControllerArguments(
    private val navController: NavHostController,
) : NavControllerProvider {
    override fun getNavController(): NavHostController {
        return navController
    }

    /** Over the nav host's controller, which is a NavHostController (the tool entries' form). */
    constructor(navController: androidx.navigation.NavController) : this(navController as NavHostController)

    /** Drops the result under [key] that the screen shown now was handed, once it is handled (c_2.o). */
    fun clear(key: String) = com.bumptech.glide.c_2.o(this, key)
}
