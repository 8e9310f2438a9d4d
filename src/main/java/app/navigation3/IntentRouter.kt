/*
 * Routes incoming intents: a shared image (ACTION_SEND) opens the enhance dialog, and a VIEW link
 * on one fixed host activates premium from a token in the link. Both kinds of work are launched in
 * applicationScope, so handleIntent returns before any navigation or activation happens. The
 * previous DialogState decides three things for a share: whether it is refused, whether it is
 * logged as a cold boot, and whether home is popped from the back stack.
 */
package app.navigation3

import app.analytics.remoteconfig.AnalyticsDispatcher
import android.content.Intent
import android.net.Uri
import billing.PremiumSource
import app.navigation.routes.NavRoute as EnhancedDestination
import app.navigation.DestinationSpec as DestinationDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation4.NavDestinationSender
import onboarding.AdPlacementProvider
import premium.PremiumManager
import navigation.purchase.PurchaseSubscriptionNavGraph
import routing.DialogState
import toast.Toaster
import tap.photo.boost.restoration.R

class IntentRouter(
    private val applicationScope: CoroutineScope,
    private val navigator: NavDestinationSender,
    private val enhanceDialogDestination: DestinationDescriptor,
    private val homeScreenDestination: EnhancedDestination,
    private val enhancedImagesDestination: EnhancedDestination,
    private val purchaseSubscriptionDestination: PurchaseSubscriptionNavGraph,
    private val toaster: Toaster,
    private val analyticsProvider: AnalyticsDispatcher,
    private val showWalkthroughProvider: AdPlacementProvider,
    private val evmeZaRepository: PremiumManager,
) {

    /** The destinations a redirection pops back to (home) and checks against (the enhanced result): ActionHandler kinds 10, 11. */
    val startDestination: EnhancedDestination get() = homeScreenDestination
    val currentDestination: EnhancedDestination get() = enhancedImagesDestination

    fun handleIntent(
        intent: Intent?,
        previousRoute: DialogState?
    ) {
        // A null intent is ignored. Actions other than SEND and VIEW match no branch and do
        // nothing.
        intent ?: return
        when (intent.action) {
            Intent.ACTION_SEND -> {
                applicationScope.launch {
                    // A share is dropped with no toast or event while the walkthrough provider
                    // says the walkthrough should be shown.
                    if (showWalkthroughProvider.shouldShowWalkthrough()) return@launch
                    // When there is no previous entry this is null, so it matches neither route
                    // check below and falls through to the import branch.
                    val currentRoute = previousRoute?.destination?.route

                    when {
                        currentRoute == enhancedImagesDestination.route -> {
                            analyticsProvider.dispatchSimpleEvent("import_image_already_enhancing")
                            toaster.show(R.string.camera_permission_error_toast)
                        }
                        // The purchase check compares against routePattern rather than route, so
                        // the current route has to equal the pattern string exactly.
                        currentRoute == purchaseSubscriptionDestination.routePattern -> {
                            toaster.show(R.string.premium_import_not_available)
                        }
                        else -> {
                            // A null previousRoute means the app was started by this share, so the
                            // event is logged as a cold boot.
                            analyticsProvider.dispatchSimpleEvent(if (previousRoute == null) "import_image_from_cold_boot" else "import_image")
                            // A share with no EXTRA_STREAM Uri is still logged but navigates
                            // nowhere.
                            val stream = intent.extras?.getParcelable<Uri>(Intent.EXTRA_STREAM)
                            if (stream != null) {
                                navigator.navigate(
                                    enhanceDialogDestination.enhanceRoute(stream, null, "import")) {
                                    // Only on a cold boot is home popped, inclusive, so the
                                    // enhance dialog does not sit above a home entry.
                                    if (previousRoute == null) {
                                        popUpTo(homeScreenDestination.route) {
                                            inclusive = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Intent.ACTION_VIEW -> {
                // Only VIEW intents whose data host matches are handled. Other hosts fall through
                // with no effect.
                if (intent.data?.host == "links.example") {
                     // If the link lacks a user query parameter, the function returns without
                     // launching an activation.
                     intent.data?.getQueryParameter("user")?.let {
                         applicationScope.launch {
                             // Activation passes the user parameter as the token and DEEP_LINK as
                             // the source.
                             evmeZaRepository.activateFromDeepLink(
                                 token = it,
                                 source = PremiumSource.DEEP_LINK
                             )
                         }
                     } ?: return
                }
            }
        }
    }

    /** The NavHost's new-intent listener: each new intent with the current entry. */
    fun onListenForRedirections(intent: Intent, currentEntry: DialogState?) = handleIntent(intent, currentEntry)
}
