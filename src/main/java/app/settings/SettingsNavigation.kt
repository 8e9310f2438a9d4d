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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.navigation.DestinationSpec
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.navigation.screens.SettingsScreen
import app.recharge.ui.SettingsActionHandler
import app.recharge.ui.SettingsRowLambda
import appnav.AppNavigationHolder
import nav.AppNavigator
import navigation.purchase.PurchaseSubscriptionNavGraph
import common.ImmutableHolder
import screens.NavEntry
import tap.photo.boost.restoration.R

/**
 * The entry of the first commit's SettingsGraph: its only destination, the settings screen (AppDestination kind 5,
 * "SettingsScreenDestination") that home's settings icon opens, over [SettingsViewModel].
 */
class SettingsEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val viewModel: SettingsViewModel = viewModel(factory = viewModelFactory { initializer { component.settingsViewModel() } })
            SettingsDestination(viewModel, navController, component)
        }
    }
}

@Composable
private fun SettingsDestination(viewModel: SettingsViewModel, navController: NavController, component: AppComponent) {
    val sections by viewModel.settingsState.collectAsState()
    val isPremium = viewModel.premiumFlow.collectAsState()
    val language by viewModel.languageState.collectAsState()
    val showLanguageDialog = remember { mutableStateOf<Any?>(false) }
    val context = LocalContext.current
    // Row taps go to the first commit's settings action handler (variant 0): it navigates with the app's
    // navigator (the paywall's destination, the redeem code's DestinationSpec 14).
    val onAction = remember(viewModel, navController) {
        val navigator = AppNavigator(navController, PurchaseSubscriptionNavGraph(), DestinationSpec(14))
        SettingsActionHandler(component.analytics, viewModel, context, AppNavigationHolder(navigator), isPremium, showLanguageDialog, 0)
    }
    // The first commit's settings screen (app.navigation.screens.SettingsScreen): the sections, the ads
    // privacy row while the consent asks for it, the version caption.
    // The screen's Material 2 scaffold takes the app's dark colours.
    androidx.compose.material.MaterialTheme(colors = androidx.compose.material.darkColors()) { SettingsScreen(
        viewModel.appVersionName,
        viewModel.appVersionCode,
        { navController.navigateUp() },
        ImmutableHolder(sections),
        { entry -> entry.action?.let { onAction(it) } },
        viewModel.showPrivacyOptions,
    ) }
    // The language row's choice (the handler sets showLanguageDialog).
    if (showLanguageDialog.value == true) {
        LanguageDialog(
            current = language,
            onPick = { picked ->
                showLanguageDialog.value = false
                setAppLanguage(context, picked)
            },
            onDismiss = { showLanguageDialog.value = false },
        )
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
 * MainActivity.attachBaseContext); AUTOMATIC clears it so the app follows the system.
 */
internal fun setAppLanguage(context: Context, language: AppLanguage) {
    val locales = if (language == AppLanguage.AUTOMATIC) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(language.code)
    context.getSystemService(LocaleManager::class.java)?.applicationLocales = locales
}
