package app.walkthrough

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.permissions.rationale.PhotosPermissionRationaleScreen
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry

/** Route of the photo-access rationale, with its argument. */
const val PHOTOS_PERMISSION_RATIONALE_ROUTE = "PhotosPermissionRationaleDestination?isComingFromWalkThrough={isComingFromWalkThrough}"

fun photosPermissionRationaleRoute(isComingFromWalkThrough: Boolean) =
    "PhotosPermissionRationaleDestination?isComingFromWalkThrough=$isComingFromWalkThrough"

/**
 * The media picker's route (the tree's MediaPickerDestination spec) for one photo; the other
 * arguments keep their defaults.
 */
fun mediaPickerRoute(analyticsFeature: String, analyticsLocation: String) =
    app.mediapicker.mediaPickerRoute(1, analyticsFeature, analyticsLocation)

/**
 * Home, in place of the rationale that the walkthrough led to, told that it comes from the walkthrough
 * (HomeScreenDestination's isComingFromWalkthrough, as the first commit's rationale close sets it).
 */
fun openHomeFromRationale(navController: NavController) {
    navController.navigate("HomeScreenDestination?isComingFromWalkthrough=true") {
        popUpTo(PHOTOS_PERMISSION_RATIONALE_ROUTE) { inclusive = true }
    }
}

/**
 * Opens the media picker once photo access is granted on the rationale. The picker hands the
 * picked images to the screen below it: from the walkthrough that is home (which starts from the
 * picked photo), else the screen that asked for access; the rationale itself leaves the stack.
 */
fun openMediaPickerFromRationale(navController: NavController, isComingFromWalkThrough: Boolean) {
    if (isComingFromWalkThrough) {
        openHomeFromRationale(navController)
    } else {
        navController.popBackStack()
    }
    navController.navigate(mediaPickerRoute("enhance", "permission_rationale"))
}

/**
 * The photo-access rationale (permission.PermissionDestination kind 0, the start of the first commit's
 * PermissionsRationaleGraph): a grant opens the media picker ([openMediaPickerFromRationale]); closing goes home
 * ([openHomeFromRationale]) when the rationale came from the walkthrough, else back.
 */
class PhotosPermissionRationaleEntry(private val destination: NavRoute, private val component: app.di.AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val onboarding = component.onboarding
            val isComingFromWalkThrough = entry.arguments?.getBoolean("isComingFromWalkThrough") ?: false
            val analytics = onboarding.analytics
            PhotosPermissionRationaleScreen(
                isComingFromWalkThrough = isComingFromWalkThrough,
                onGranted = { fromWalkThrough ->
                    onboarding.userPhotosProvider.load()
                    openMediaPickerFromRationale(navController, fromWalkThrough)
                },
                onClose = { if (isComingFromWalkThrough) openHomeFromRationale(navController) else navController.navigateUp() },
                // The first commit's denied dialog (DestinationSpec kind 13, drawn by DestinationScreen kind 11).
                onDenied = { navController.navigate("PermissionDeniedDialogDestination") },
                onPermissionResult = { granted ->
                    analytics.logEvent("photos_permission_result", mapOf("granted" to granted))
                },
                onClosed = { fromWalkThrough ->
                    analytics.logEvent("photos_permission_rationale_closed", mapOf("from_walkthrough" to fromWalkThrough))
                },
            )
        }
    }
}
