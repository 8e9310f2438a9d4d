package permission

import androidx.navigation.NavOptionsBuilder
import app.navigation4.NavDestinationSender

/**
 * Where the photo-access rationale (ScreenNavEntry kind 7) goes: home (closed after the walkthrough) or the media
 * picker once access is given. Either way the rationale leaves the back stack; from the walkthrough, home is put
 * under the picker, told that it comes from the walkthrough.
 */
class PermissionRationaleDirections(val navigator: NavDestinationSender) {
    fun openHome() = navigator.navigate("HomeScreenDestination?isComingFromWalkthrough=true") { options: NavOptionsBuilder ->
        options.popUpTo(RATIONALE_ROUTE) { inclusive = true }
    }

    fun openMediaPicker(isComingFromWalkThrough: Boolean) {
        if (isComingFromWalkThrough) openHome()
        val picker = app.navigation2.ScreenDestination(3).mediaPickerRoute(
            analyticsFeature = "enhance", analyticsLocation = if (isComingFromWalkThrough) "walkthrough" else "permission_rationale",
        )
        navigator.navigate(picker) { options: NavOptionsBuilder ->
            if (!isComingFromWalkThrough) options.popUpTo(RATIONALE_ROUTE) { inclusive = true }
        }
    }

    private companion object {
        val RATIONALE_ROUTE = PermissionDestination(0).route
    }
}
