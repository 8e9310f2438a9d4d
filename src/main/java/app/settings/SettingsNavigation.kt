package app.settings

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import encoding.ArgEncoder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.DestinationSpec
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.ui.gallery.DispatchingLambda
import app.navigation.screens.ScreenNavEntry
import androidx.hilt.navigation.compose.hiltViewModel
import appnav.AppNavigationHolder
import nav.AppNavigator
import navigation.purchase.PurchaseSubscriptionNavGraph
import screens.NavEntry

/**
 * The entry of the first commit's SettingsGraph: its only destination, the settings screen (AppDestination kind 5,
 * "SettingsScreenDestination") that home's settings icon opens: the first commit's ScreenNavEntry kind 0 over
 * [SettingsViewModel]. Around it, what kind 0 leaves to others: the navigator that the rows' handler navigates
 * with (the nav controller, the paywall's destination, the redeem code's DestinationSpec 14) and the language choice.
 */
class SettingsEntry(private val destination: NavRoute, private val screen: ScreenNavEntry) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val viewModel: SettingsViewModel = hiltViewModel()
            remember(viewModel, navController) {
                viewModel.navigator = AppNavigationHolder(AppNavigator(navController, PurchaseSubscriptionNavGraph(), DestinationSpec(14)))
            }
            // The screen's Material 2 scaffold takes the app's dark colours.
            androidx.compose.material.MaterialTheme(colors = androidx.compose.material.darkColors()) {
                screen.renderEntry(entry, navController)
            }
            val language by viewModel.languageState.collectAsState()
            if (viewModel.showLanguageDialog.value == true) {
                // The first commit's language choice (its restart is app/ui/SwitchLambda kind 7).
                ArgEncoder.LanguageSelector(
                    language,
                    { picked: AppLanguage -> setAppLanguage(viewModel, picked) },
                    { viewModel.showLanguageDialog.value = false },
                    currentComposer, 0,
                )
            }
        }
    }
}

/**
 * The app language pick: handed to the first commit's language choice (DispatchingLambda kind 10), which sets the
 * app's own locales (AUTOMATIC clears them so the app follows the system), stores the code, tells the language
 * manager, takes the pick as the screen's language and closes the dialog.
 */
internal fun setAppLanguage(viewModel: SettingsViewModel, language: AppLanguage) {
    DispatchingLambda(10, viewModel, viewModel.showLanguageDialog).invoke(language)
}
