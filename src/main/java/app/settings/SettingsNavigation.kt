package app.settings

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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
import app.recharge.ui.SettingsRowLambda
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
            val context = LocalContext.current
            if (viewModel.showLanguageDialog.value == true) {
                LanguageDialog(
                    current = language,
                    onPick = { picked ->
                        viewModel.showLanguageDialog.value = false
                        setAppLanguage(context, picked)
                        viewModel.selectedLanguage.value = picked
                    },
                    onDismiss = { viewModel.showLanguageDialog.value = false },
                )
            }
        }
    }
}

/**
 * The app language choice: the first commit's language rows (SettingsRowLambda variant 0: each [AppLanguage] with its
 * name in the device's language, the current one selected), as its language list lays them out.
 */
@Composable
private fun LanguageDialog(current: AppLanguage, onPick: (AppLanguage) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val rows = remember(context, current, onPick) { SettingsRowLambda(AppLanguage.entries, context, current, onPick) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        containerColor = Color(0xFF23232B),
        titleContentColor = Color.White,
        title = { Text(stringResource(R.string.settings_language_dialog_title)) },
        text = {
            LazyColumn {
                items(AppLanguage.entries.size) { index -> rows(this, index, currentComposer, 0) }
            }
        },
    )
}

/**
 * Sets the app's own language (the application locales the activity starts with, see
 * MainActivity.attachBaseContext); AUTOMATIC clears it so the app follows the system. A changed language is also
 * stored under the code that the first commit's language pick writes and its readers (the pack wait's texts) read.
 */
internal fun setAppLanguage(context: Context, language: AppLanguage) {
    val locales = if (language == AppLanguage.AUTOMATIC) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(language.code)
    val localeManager = context.getSystemService(LocaleManager::class.java) ?: return
    if (localeManager.applicationLocales == locales) return
    context.getSharedPreferences("app_language_prefs", 0).edit().putString("selected_language_code", language.code).apply()
    localeManager.applicationLocales = locales
}
