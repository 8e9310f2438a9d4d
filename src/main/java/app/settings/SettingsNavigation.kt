package app.settings

import android.app.LocaleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.di.AppComponent
import app.navigation.screens.SettingsScreen
import common.ImmutableHolder
import app.photo.openStoreListing
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.R
import v3.r_2

/** ScreenNavEntry kind 0's route: the settings screen (home's settings entry opens it). */
const val SETTINGS_ROUTE = "SettingsScreenDestination"

/** The settings screen on the app's NavHost, over [SettingsViewModel]. */
fun NavGraphBuilder.settingsGraph(navController: NavController, component: AppComponent) {
    composable(SETTINGS_ROUTE) {
        val viewModel: SettingsViewModel = viewModel(factory = viewModelFactory { initializer { component.settingsViewModel() } })
        SettingsDestination(viewModel, navController, component)
    }
}

@Composable
private fun SettingsDestination(viewModel: SettingsViewModel, navController: NavController, component: AppComponent) {
    val sections by viewModel.settingsState.collectAsState()
    val isPremium by viewModel.premiumFlow.collectAsState()
    val language by viewModel.languageState.collectAsState()
    var showLanguageDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The first commit's settings screen (app.navigation.screens.SettingsScreen): the sections, the ads
    // privacy row while the consent asks for it, the version caption.
    // The screen's Material 2 scaffold takes the app's dark colours.
    androidx.compose.material.MaterialTheme(colors = androidx.compose.material.darkColors()) { SettingsScreen(
        viewModel.appVersionName,
        viewModel.appVersionCode,
        { navController.navigateUp() },
        ImmutableHolder(sections),
        { entry ->
            entry.action?.let { action ->
                onSettingsAction(action, viewModel, context, navController, component, isPremium) { showLanguageDialog = true }
            }
        },
        viewModel.showPrivacyOptions,
    ) }
    if (showLanguageDialog) {
        LanguageDialog(
            current = language,
            onPick = { picked ->
                showLanguageDialog = false
                setAppLanguage(context, picked)
            },
            onDismiss = { showLanguageDialog = false },
        )
    }
}

/** The app language choice: each [AppLanguage], the current one marked. */
@Composable
private fun LanguageDialog(current: AppLanguage, onPick: (AppLanguage) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(stringResource(R.string.settings_language_dialog_title)) },
        text = {
            Column {
                AppLanguage.entries.forEach { language ->
                    val name = if (language == AppLanguage.AUTOMATIC) stringResource(R.string.settings_language_automatic) else language.displayName
                    TextButton(onClick = { onPick(language) }) {
                        Text(if (language == current) "✓ $name" else name, color = r_2.b)
                    }
                }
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

/**
 * What a settings row does (the settings action handler's cases, by [SettingsEntryAction]):
 * the plan row manages the subscription of a premium user and opens the paywall for others; the
 * links open in a browser chooser; contact us writes a mail to the remote support address; rate us
 * opens the store listing; the QA rows open the analytics events, the ads inspector and the
 * developer options.
 */
internal fun onSettingsAction(
    action: SettingsEntryAction,
    viewModel: SettingsViewModel,
    context: Context,
    navController: NavController,
    component: AppComponent,
    isPremium: Boolean,
    showLanguageDialog: () -> Unit,
) {
    val analytics = component.analytics
    when (action) {
        SettingsEntryAction.PLAN -> if (isPremium) {
            analytics.logEvent("manage_subscription")
            if (viewModel.isTelteRel) {
                openChooser(context, Uri.parse("https://dashboard.zotlo.com/user/login"), R.string.open_with)
            } else {
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                } catch (e: ActivityNotFoundException) {
                    // No app can open the subscriptions page.
                }
            }
        } else {
            navController.navigate("PurchaseSubscriptionDestination?source_location=settings")
            analytics.logEvent("upgrade_now")
        }
        SettingsEntryAction.RedeemCode -> navController.navigate("RedeemCodeDestination")
        SettingsEntryAction.PrivacyPolicy -> openChooser(context, Uri.parse(viewModel.links.privacyPolicyUrl()), R.string.open_with)
        SettingsEntryAction.TOS -> openChooser(context, Uri.parse(viewModel.links.termsOfUseUrl()), R.string.open_with)
        SettingsEntryAction.Web -> openChooser(context, Uri.parse("https://photo-app.example/"), R.string.settings_web_link)
        SettingsEntryAction.ContactUs -> {
            val supportEmail = viewModel.supportEmail
            val subject = context.getString(R.string.contact_us_mail_subject)
            val body = context.getString(
                R.string.contact_us_mail_body,
                Build.VERSION.RELEASE,
                "${Build.MANUFACTURER}(${Build.BRAND}) ${Build.MODEL}",
                "${viewModel.appVersionName} (${viewModel.appVersionCode})",
            )
            val address = Uri.Builder().scheme("mailto").opaquePart(supportEmail)
            val query = Uri.Builder().appendQueryParameter("subject", subject).appendQueryParameter("body", body)
            openChooser(context, Uri.parse("$address$query"), R.string.contact_us_mail_chooser_title, Intent.ACTION_SENDTO)
        }
        SettingsEntryAction.RateUs -> context.openStoreListing()
        SettingsEntryAction.AdsConsent -> viewModel.showPrivacyOptionsForm(context)
        SettingsEntryAction.DataSharing -> viewModel.viewModelScope.launch(component.ioDispatcher) { viewModel.toggleDataSharing() }
        SettingsEntryAction.AppLanguage -> showLanguageDialog()
        SettingsEntryAction.QA_ANALYTICS_EVENTS -> navController.navigate("QAAnalyticsEventsDestination")
        SettingsEntryAction.ADS_MEDIATION -> MobileAds.openAdInspector(context) {}
        SettingsEntryAction.DEV_OPTIONS -> navController.navigate("DevOptionsScreenDestination")
    }
}

/** Opens [uri] through a chooser titled [titleRes]; a failure to start leaves the screen as it is. */
private fun openChooser(context: Context, uri: Uri, titleRes: Int, action: String = Intent.ACTION_VIEW) {
    runCatching {
        context.startActivity(
            Intent.createChooser(Intent(action, uri), context.getString(titleRes)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
