package app.navigation

import androidx.navigation.NavController

/**
 * A screen's way back, as the first commit's ScreenEventHandler (kinds 2 and 7) and app/photo/actions/ActionRunner
 * call it: [navigateBack] leaves the screen shown now.
 */
class ScreenNavigator(@JvmField val navController: NavController) {
    fun navigateBack() {
        navController.popBackStack()
    }
}
