package mediapicker

import androidx.navigation.NavController

/** The media picker's directions: once photo access is given, the picker reloads in place. */
class MediaPickerDirections(private val navController: NavController) {
    fun onPermissionGranted() {
        val route = navController.currentBackStackEntry?.destination?.route ?: return
        navController.navigate(route) { popUpTo(route) { inclusive = true } }
    }
}
