package camera.zoom

import analytics2.Analytics
import app.launch.FirstLaunchState
import installreferrer.InstallReferrerManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import resolution.ResolutionProvider

/** What the activity's start needs beside the view model: first-launch state, analytics, scope. */
class PurchaseNavigator(
    val firstLaunchState: FirstLaunchState,
    val resolutionProvider: ResolutionProvider,
    val analytics: Analytics,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val referrerRepository: InstallReferrerManager,
) {
    companion object {
        /**
         * The subscription paywall opened through [navigator] (the app's navigator) with no source handed, so the
         * paywall route's own defaults hold (source_location null, onOpenDirections 2): BackgroundTask kind 24, the
         * purchase opening's network check passed.
         */
        @JvmStatic
        fun open(navigator: app.navigation4.NavDestinationSender) = navigator.navigate("PurchaseSubscriptionDestination")

        /** [open] through the AI image's directions (BackgroundTask kind 15: the seedream grid's continue, its entry's controller). */
        @JvmStatic
        fun open(directions: app.aiimage.AiImageDirections) = open(directions.navigator)
    }
}
