package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.DestinationSpec
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.ui.gallery.DispatchingLambda
import app.ui.compose.ComposeBlockLambda
import androidx.compose.ui.unit.dp
import app.navigation.screens.ScreenNavEntry
import androidx.hilt.navigation.compose.hiltViewModel
import appnav.AppNavigationHolder
import nav.AppNavigator
import navigation.purchase.PurchaseSubscriptionNavGraph
import screens.NavEntry
import tap.photo.boost.restoration.R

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
                LanguageDialog(
                    current = language,
                    onPick = { picked -> setAppLanguage(viewModel, picked) },
                    onDismiss = { viewModel.showLanguageDialog.value = false },
                )
            }
        }
    }
}

/**
 * The app language choice: the first commit's language list (ComposeBlockLambda kind 3; DispatchingFunction kind 9 lays
 * out SettingsRowLambda variant 0: each [AppLanguage] with its name in the device's language, the current one selected).
 */
@Composable
private fun LanguageDialog(current: AppLanguage, onPick: (AppLanguage) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        containerColor = Color(0xFF23232B),
        titleContentColor = Color.White,
        title = { Text(stringResource(R.string.settings_language_dialog_title)) },
        text = {
            // The body is the first commit's language list (ComposeBlockLambda kind 3: DispatchingFunction kind 9's rows).
            @Suppress("UNCHECKED_CAST")
            (ComposeBlockLambda(context, current, onPick, 3) as @Composable (PaddingValues) -> Unit)(PaddingValues(0.dp))
        },
    )
}

/**
 * The app language pick: handed to the first commit's language choice (DispatchingLambda kind 10), which sets the
 * app's own locales (AUTOMATIC clears them so the app follows the system), stores the code, tells the language
 * manager, takes the pick as the screen's language and closes the dialog.
 */
internal fun setAppLanguage(viewModel: SettingsViewModel, language: AppLanguage) {
    DispatchingLambda(10, viewModel, viewModel.showLanguageDialog).invoke(language)
}
