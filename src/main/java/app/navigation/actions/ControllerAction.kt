package app.navigation.actions

import androidx.navigation.NavController

/** A navigation action over [controller] by [kind]: 8 goes back. */
class ControllerAction(private val kind: Int, private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.navigateUp()
    }
}
