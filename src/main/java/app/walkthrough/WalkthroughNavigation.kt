package app.walkthrough

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.permissions.rationale.PermissionDeniedDialog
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
    "MediaPickerDestination?maxSelectionCount=1&analyticsFeature=$analyticsFeature&analyticsLocation=$analyticsLocation"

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
 * The walkthrough (DestinationConfig.WalkthroughScreenDestination, the start of the first commit's WalkThroughGraph,
 * walkthrough.WalkthroughRoute, shown on a first launch): its last page goes on to rate-us or the photo-access rationale.
 */
class WalkthroughEntry(private val destination: NavRoute, private val component: app.di.AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val onboarding = component.onboarding
            val viewModel: WalkthroughViewModel = viewModel(factory = onboarding.walkthroughViewModelFactory())
            WalkthroughScreen(viewModel) { app.reviews.finishWalkthrough(navController, onboarding) }
        }
    }
}

/**
 * Adds the photo-access rationale graph ("PermissionsRationaleGraph") and the photo-access denied dialog on its own
 * ("PermissionDeniedDialogGraph", for screens that ask for access themselves). From the rationale a grant opens the
 * media picker ([openMediaPicker]) and closing goes home ([openHome]) when the rationale came from the walkthrough,
 * else back.
 */
fun NavGraphBuilder.onboardingGraphs(
    navController: NavController,
    component: OnboardingComponent,
    openHome: (NavController) -> Unit,
    openMediaPicker: (NavController, isComingFromWalkThrough: Boolean) -> Unit,
) {
    navigation(route = "PermissionsRationaleGraph", startDestination = PHOTOS_PERMISSION_RATIONALE_ROUTE) {
        composable(
            PHOTOS_PERMISSION_RATIONALE_ROUTE,
            arguments = listOf(navArgument("isComingFromWalkThrough") { type = NavType.BoolType; defaultValue = false }),
        ) { entry ->
            val isComingFromWalkThrough = entry.arguments?.getBoolean("isComingFromWalkThrough") ?: false
            val analytics = component.analytics
            PhotosPermissionRationaleScreen(
                isComingFromWalkThrough = isComingFromWalkThrough,
                onGranted = { fromWalkThrough ->
                    component.userPhotosProvider.load()
                    openMediaPicker(navController, fromWalkThrough)
                },
                onClose = { if (isComingFromWalkThrough) openHome(navController) else navController.navigateUp() },
                onPermissionResult = { granted ->
                    analytics.logEvent("photos_permission_result", mapOf("granted" to granted))
                },
                onClosed = { fromWalkThrough ->
                    analytics.logEvent("photos_permission_rationale_closed", mapOf("from_walkthrough" to fromWalkThrough))
                },
            )
        }
    }
    navigation(route = "PermissionDeniedDialogGraph", startDestination = "PermissionDeniedDialogDestination") {
        dialog("PermissionDeniedDialogDestination") {
            PermissionDeniedDialog(onDismiss = { navController.navigateUp() })
        }
    }
}
