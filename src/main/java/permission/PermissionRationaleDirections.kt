package permission

import app.navigation3.NavigationChannel
import navactions.navigate

/** Where the photo-access rationale goes: home (from the walkthrough) or the media picker once access is given. */
class PermissionRationaleDirections(val navigator: NavigationChannel) {
    fun openHome() = navigate(navigator, "HomeScreenDestination")

    fun openMediaPicker(isComingFromWalkThrough: Boolean) = navigate(
        navigator,
        app.navigation2.ScreenDestination(3).mediaPickerRoute(
            analyticsFeature = "enhance", analyticsLocation = if (isComingFromWalkThrough) "walkthrough" else "permission_rationale",
        ),
    )
}
