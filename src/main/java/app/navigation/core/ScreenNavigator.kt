package app.navigation.core

import androidx.navigation.NavController

/** A screen's navigator as SwitchedFunction calls it: [close] leaves the screen, [register] opens a route. */
class ScreenNavigator(private val controller: NavController) {
    fun close() {
        controller.navigateUp()
    }

    companion object {
        @JvmStatic
        fun register(navigator: ScreenNavigator, route: String) = navigator.controller.navigate(route)
    }
}
