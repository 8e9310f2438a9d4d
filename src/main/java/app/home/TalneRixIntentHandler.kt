/*
 * Routes each UI callback to navigation, paywall, permission or media-picker actions. Home intents
 * and gallery intents are told apart by type, and any other callback is ignored. Several actions
 * first check the media access level in tierStateLiveData. Generation clicks go through a usage
 * manager's checkLimit, which gets one action for the allowed case and one dialog route for each
 * limit tier. Results go back to the screen by writing the MutableState fields that the handler
 * was given.
 */
package app.home

import talnerix.event.TalneRixClicked
import talnerix.event.ZalriToClicked
import talnerix.event.MivoViaClicked
import talnerix.event.CloseClicked
import talnerix.event.CrownClicked
import talnerix.event.GenderSelectionClicked
import talnerix.event.HomeIntent
import talnerix.event.ItemSelected
import talnerix.event.RequestPermission
import talnerix.event.SettingsClicked
import talnerix.event.ThemeClicked
import talnerix.event.ToolbarFeatureClicked
import ai.avatars.home.TalneRixHomeViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.access.MediaAccessUtils
import app.access.model.MediaAccess
import events.Callback
import app.mivovia.flow.MivoViaTransformViewModel
import app.callbacks.NavigationCallback
import app.tools.ToolType as HomeFeature
import app.handler.Handler2 as GalleryIntent
import app.handler.OnEnhanceClicked
import app.handler.OnImageClicked
import app.handler.OnSettingsClicked
import util.NavigationUtils
import tracking.MediaPermissionRequest as PermissionRequester
import app.navigation4.NavDestinationSender as RouteController
import routing.encodeRouteArg
import app.support.util.AppUtils
import app.toast.ToasterViewModel
import app.ui.dialog.HomeDialogState as HomeItem

/**
 * The MutableState arguments are written in place, so the caller sees changes to selectedStyle,
 * loadingState, errorState and the others through the same objects.
 */
internal class TalneRixIntentHandler(
    private val navigator: PermissionRequester,
    private val homeScreenEntry: HomeScreenEntry,
    private val talneRixHomeViewModel: TalneRixHomeViewModel,
    private val mivoViaTransformViewModel: MivoViaTransformViewModel,
    private val context: Context,
    private val tierState: State<Boolean>,
    private val themeEditor: NavigationCallback,
    private val galleryNavigator: MutableState<String?>,
    private val premiumFlow: MutableState<String?>,
    private val generatingState: MutableState<String?>,
    private val selectedStyle: MutableState<HomeFeature?>,
    private val tierStateLiveData: MutableState<MediaAccess>,
    private val analytics: ToasterViewModel,
    private val dialogLauncher: NavigationCallback,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<HomeItem?>
) : Function1<Callback, Unit> {

    override fun invoke(intent: Callback) {
        if (intent is HomeIntent) {
            when (intent) {
                // The same request() call is reused when enhance is tapped without full media
                // access.
                RequestPermission -> navigator.request()
                CrownClicked -> {
                    // Example: with tierState true the paywall is opened with source "max_crown",
                    // and with false it uses "crown".
                    val source = if (tierState.value) "max_crown" else "crown"
                    homeScreenEntry.paywall.open(source)
                }
                GenderSelectionClicked -> NavigationUtils.navigate(
                    homeScreenEntry.talneRixNavigator.navController,
                    "GenderSelectionDestination"
                )
                SettingsClicked -> NavigationUtils.navigate(
                    homeScreenEntry.settingsNavigator.navController as RouteController,
                    "SettingsScreenDestination"
                )
                is ThemeClicked -> {
                    // The theme name is run through encodeRouteArg with the navigator's own
                    // argumentEncoder before it is joined to the destination. This keeps the route
                    // building and the route parsing on the same encoder.
                    val themeName = intent.theme.name
                    val themeNavigation = homeScreenEntry.talneRixNavigator
                    val route = AppUtils.buildPathRoute(
                        "TalneRixThemeDestination",
                        encodeRouteArg(themeNavigation.argumentEncoder, themeName)
                    )
                    NavigationUtils.navigate(themeNavigation.navController, route)
                }
                is TalneRixClicked -> {
                    // OnTalneRixAvailable receives the intent and every shared state it may
                    // update. It is only handed to checkLimit here, so it runs only on the allowed
                    // path.
                    val onAvailable = OnTalneRixAvailable(
                        intent, homeScreenEntry, talneRixHomeViewModel, themeEditor,
                        galleryNavigator, premiumFlow, generatingState, selectedStyle,
                        tierStateLiveData, analytics, dialogLauncher
                    )
                    val avatarsNavigator = talneRixHomeViewModel.talneRixDirections
                    // Runs onAvailable when a generation is allowed, otherwise opens the matching limit dialog
                    talneRixHomeViewModel.talneRixUsageManager.checkLimit(
                        onAvailable,
                        avatarsNavigator::navigateToTalneRixFreeLimitDialog,
                        avatarsNavigator::navigateToTalneRixLitePremiumLimitDialog,
                        avatarsNavigator::navigateToTalneRixSuperPremiumLimitDialog
                    )
                }
                // PARTIAL and FULL access both open the picker. With NONE, the feature is still
                // stored in selectedStyle, and LaunchErrorHandler is passed to c_2.f0 instead.
                ZalriToClicked -> {
                    if (tierStateLiveData.value != MediaAccess.NONE) {
                        val feature = HomeFeature.STYLE
                        selectedStyle.value = feature
                        homeScreenEntry.openMediaPicker(feature, "home_screen", 1)
                    } else {
                        selectedStyle.value = HomeFeature.STYLE
                        com.bumptech.glide.c_2.f0(dialogLauncher, LaunchErrorHandler(analytics, 1))
                    }
                }
                MivoViaClicked -> {
                    // While a generation is running, no limit check or dialog happens. The only
                    // effect is that loadingState becomes true.
                    if (!mivoViaTransformViewModel.isGenerating) {
                        val onAvailable = OnMivoViaAvailable(
                            tierStateLiveData, homeScreenEntry, selectedStyle, dialogLauncher, analytics
                        )
                        val videoNavigator = talneRixHomeViewModel.mivoViaDirections
                        // The three limit dialog routes match the free, lite premium and super
                        // premium tiers, in the same order as for TalneRixClicked.
                        talneRixHomeViewModel.mivoViaUsageManager.checkLimit(
                            onAvailable,
                            videoNavigator::navigateToMivoViaFreeLimitDialog,
                            videoNavigator::navigateToMivoViaLitePremiumLimitDialog,
                            videoNavigator::navigateToMivoViaSuperPremiumLimitDialog
                        )
                    } else {
                        loadingState.value = true
                    }
                }
                is ToolbarFeatureClicked -> {
                    // Follows the same access rule as ZalriToClicked, with "toolbar" reported as
                    // the source instead of "home_screen".
                    if (tierStateLiveData.value != MediaAccess.NONE) {
                        val feature = intent.feature
                        selectedStyle.value = feature
                        homeScreenEntry.openMediaPicker(feature, "toolbar", 1)
                    } else {
                        selectedStyle.value = intent.feature
                        com.bumptech.glide.c_2.f0(dialogLauncher, LaunchErrorHandler(analytics, 1))
                    }
                }
                // The tooltip flag is cleared in memory and also marked as shown in preferences,
                // so both the current screen and later reads see it as dismissed.
                CloseClicked -> {
                    talneRixHomeViewModel.genderTooltipShown = false
                    talneRixHomeViewModel.genderTooltipPreferences.preference.markShown()
                }
                is ItemSelected -> errorState.value = intent.item
            }
        } else if (intent is GalleryIntent) {
            when (intent) {
                OnEnhanceClicked -> {
                    // Enhance needs FULL access, so PARTIAL access falls through to the permission
                    // request. ZalriToClicked and toolbar clicks accept PARTIAL.
                    if (tierStateLiveData.value == MediaAccess.FULL) {
                        val feature = HomeFeature.HDR
                        selectedStyle.value = feature
                        homeScreenEntry.openMediaPicker(feature, "home_screen", 1)
                    } else {
                        navigator.request()
                    }
                }
                // This action needs no access check and always goes to the media settings with the
                // handler's context.
                OnSettingsClicked -> MediaAccessUtils.openMediaSettings(context, null)
                is OnImageClicked -> homeScreenEntry.imageOpener.open(
                    intent.image.uri,
                    intent.albumName,
                    "home_gallery"
                )
            }
        }
    }
}
