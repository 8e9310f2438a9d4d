package app.consent

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.args.SavedStateArgs
import app.di.AppComponent
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry

/**
 * The entry of the first commit's SessionRecordingGraph: the session-recording consent (the dialog DestinationSpec
 * kind 3, "SessionRecordPermissionDestination?source=", with the screen it was asked from) over the screen that
 * asked, closed back to it.
 */
class SessionRecordPermissionEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val factory = viewModelFactory {
                initializer {
                    val handle = createSavedStateHandle()
                    val arguments = object : SavedStateArgs {
                        override val savedStateHandle: SavedStateHandle = handle
                    }
                    SessionRecordConsentViewModel(
                        component.reviewPreferences, component.analyticsDispatcher, component.uxCamInitializer, arguments, Unit,
                    )
                }
            }
            SessionRecordConsentScreen(viewModel(factory = factory)) { navController.navigateUp() }
        }
    }
}
