package app.util

import android.os.Bundle
import app.navigation.DialogNavigator

object Extensions {
    /** The Int argument [key] of [arguments], or null where it is not given. */
    @JvmStatic
    fun getInt(arguments: Bundle?, key: String): Int? = arguments?.takeIf { it.containsKey(key) }?.getInt(key)

    /** Opens the dialog destination [route] through a screen's navigator. */
    @JvmStatic
    fun openDialog(navigator: DialogNavigator, route: String) = navigator(route)
}
