package app.restoration.nav

import androidx.navigation.NavController

/** Opens the destination a clicked action of the restoration preview names (its destination id). */
class RestorationActionDirections(private val controller: NavController) {
    fun open(action: Int) = controller.navigate(action)
}
