/*
 * Exposes a given navigation controller as a NavHostProvider and passes three media-picker
 * argument key strings to an outside registration call.
 */
package app.navigation.args

import navhost.NavHostProvider
import navigation.NavigationController

class NavControllerHolder(private val navHostController: NavigationController) : NavHostProvider {
    override fun getArgumentsFromNavController(): NavigationController = navHostController

    fun registerArgumentKeys() {
        // Called with this holder once per key, in the listed order.
        com.bumptech.glide.c_2.o(this, "ArgumentsFromMediaPicker_REQUEST_ID")
        com.bumptech.glide.c_2.o(this, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST")
        com.bumptech.glide.c_2.o(this, "ArgumentsFromMediaPicker_ALBUM_NAME")
    }
}
