package app.consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.analytics4.UxCamInitializer
import app.args.SavedStateArgs
import app.review.ReviewPreferences

/** Route of the session-recording consent, with the screen it was asked from. */
const val SESSION_RECORD_PERMISSION_ROUTE = "SessionRecordPermissionDestination?source={source}"

/**
 * Adds the session-recording consent ("SessionRecordingGraph"): a dialog over the screen that
 * asked, closed back to it.
 */
fun NavGraphBuilder.sessionRecordingGraph(
    navController: NavController,
    reviewPreferences: ReviewPreferences,
    analytics: AnalyticsDispatcher,
    uxCamInitializer: UxCamInitializer,
) {
    navigation(route = "SessionRecordingGraph", startDestination = SESSION_RECORD_PERMISSION_ROUTE) {
        dialog(SESSION_RECORD_PERMISSION_ROUTE, arguments = listOf(navArgument("source") { nullable = true })) {
            val factory = viewModelFactory {
                initializer {
                    val handle = createSavedStateHandle()
                    val arguments = object : SavedStateArgs {
                        override val savedStateHandle: SavedStateHandle = handle
                    }
                    SessionRecordConsentViewModel(reviewPreferences, analytics, uxCamInitializer, arguments, Unit)
                }
            }
            SessionRecordConsentScreen(viewModel(factory = factory)) { navController.navigateUp() }
        }
    }
}
