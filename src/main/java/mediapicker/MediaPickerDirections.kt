package mediapicker

import androidx.navigation.NavController

/** The media picker's directions: once photo access is given, the picker opens again with the same arguments. */
class MediaPickerDirections(private val navController: NavController) {
    fun onPermissionGranted() {
        val entry = navController.currentBackStackEntry ?: return
        val id = entry.destination.id
        navController.navigate(id, entry.arguments, androidx.navigation.navOptions { popUpTo(id) { inclusive = true } })
    }
}
