/*
 * `invoke` decides on the walkthrough, waits briefly if needed and picks a start graph name.
 * `finishStartup` then publishes that name to `mainViewModel.startRoute` and suspends on
 * `navigationReady` before it checks the version and handles the intent.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import home.HomeGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import navigation.navigateTo
import onboarding.WalkThroughGraph
import purchase.PurchaseGraph
import tap.photo.boost.restoration.MainActivity

/**
 * Runs the startup navigation sequence:
 *  1. Walkthrough decision
 *  2. NordeVex config wait of at most 3.5 seconds (only for walkthrough)
 *  3. Start-destination resolution
 *  4. Set content and wait until navigation is ready
 *  5. Forced-update check
 *  6. Intent handler redirections (only without saved state)
 */
class StartupNavigation(private val activity: MainActivity, private val savedInstanceState: Bundle?) {

    suspend operator fun invoke() {
        val showWalkthrough = activity.showWalkthroughProvider.showWalkthrough()

        if (showWalkthrough)
            // After 3500 ms `withTimeoutOrNull` gives null, and startup continues whether or not
            // the config finished.
            withTimeoutOrNull(3500L) {
                AwaitNordeVexConfig(activity).invoke()
            }

        val startDestination = startDestination(showWalkthrough)

        activity.finishStartup(startDestination)
    }

    private fun startDestination(showWalkthrough: Boolean): String {
        val provider = activity.startingGraphDestinationProvider
        val intent = activity.intent
        val graphFactory = provider.graphFactory

        if (showWalkthrough) {
            // The returned string, not the graph object, becomes the start route.
            graphFactory.get(WalkThroughGraph::class.java)
            return "WalkThroughGraph"
        }

        val premiumStatus = provider.conditions.premiumStatus
        if (premiumStatus.isPremium()) {
            val purchaseRepository = premiumStatus.purchaseRepository
            // Premium users with no pending purchase and no lifetime plan go straight home.
            // Pending or lifetime purchases fall through to the paywall mode.
            if (!purchaseRepository.purchasePending.value && !premiumStatus.isLifetime()) {
                graphFactory.get(HomeGraph::class.java)
                return "HomeGraph"
            }
            // Mode 0 goes home. Mode 1 falls through to the purchase-screen check. Mode 2 goes
            // home only for a recent purchase.
            when (provider.conditions.paywallModeProvider.currentMode().ordinal) {
                0 -> {
                    graphFactory.get(HomeGraph::class.java)
                    return "HomeGraph"
                }
                1 -> Unit
                2 -> {
                    // If no timestamp was stored, the 0 default makes the elapsed time huge, so
                    // the user is not sent home. Example: a purchase 2 days old gives 172800000 <
                    // 259200000, so the user goes home.
                    val purchaseTimestamp = purchaseRepository.purchaseStorage.preferences
                        .getLong("PURCHASE_TIMESTAMP", 0L)
                    // Purchases younger than three days go straight home
                    if (System.currentTimeMillis() - purchaseTimestamp < 3 * 86400000L) {
                        graphFactory.get(HomeGraph::class.java)
                        return "HomeGraph"
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // True on a fresh start, or when the restored state has not yet recorded the check.
        val checkPurchaseNavigation = savedInstanceState == null
                || savedInstanceState.getBoolean("isNavigatePurchaseScreenChecked", false)
            .not()

        if (checkPurchaseNavigation) {
            // A share intent, or a VIEW link with a "user" parameter, skips the purchase graph.
            val opensHome = intent.action == Intent.ACTION_SEND
                    || (intent.action == Intent.ACTION_VIEW
                    && intent.data?.getQueryParameter("user") != null)

            if (!opensHome) {
                // The marker is written only when a restored bundle exists; on a fresh start
                // nothing is recorded.
                savedInstanceState?.putBoolean("isNavigatePurchaseScreenChecked", true)
                graphFactory.get(PurchaseGraph::class.java)
                return "PurchaseGraph"
            }
        }

        // Reached by non-premium users who skip or have already passed the purchase check, and by
        // premium users in mode 1 who do the same.
        graphFactory.get(HomeGraph::class.java)
        return "HomeGraph"
    }

    private suspend fun MainActivity.finishStartup(startDestination: String) {
        mainViewModel.startRoute.value = startDestination
        // Suspends until something completes `navigationReady`, so the version check and
        // redirections run only after navigation is ready.
        navigationReady.await()
        restored = false

        // A remote minimum above 1132 navigates at once. Otherwise `ForceUpdateCheck` runs in the
        // lifecycle scope, waits for the data source and checks again, and it is cancelled with
        // the activity.
        if (1132L < minVersionCodeRemoteValueProvider
                .remoteValue
                .getLong("android_min_version_code")
        )
            activity.navigator.navigateTo(
                forceUpdateDestination.route,
            )
        else {
            val allowlistProvider = this
            allowlistProvider.lifecycleScope.launch {
                ForceUpdateCheck(activity).invoke()
            }
        }

        // Redirections run only on a fresh start, so recreating the activity does not replay the
        // launching intent.
        if (savedInstanceState == null)
            intentHandlerRedirectionsListener.handleIntent(this.intent, null)
    }
}
