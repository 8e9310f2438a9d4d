/*
 * Turns navigator events into calls on the NavController held by navControllerHolder. handle reads
 * the controller at call time, and if it is missing the event is reported to Crashlytics as an
 * exception and dropped. Start, stop and pop-up-to events map to pop, navigate-up and
 * pop-to-destination calls. A NavRequest is first resolved as a route deep link against the
 * current graph and then navigated to. After a branch completes without throwing, isHandled is
 * checked.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.AppGlobals
import app.navigation5.ActiveState
import app.navigation5.BaseState
import app.navigation5.NavRequest
import app.navigation5.PopUpToRequest
import app.navigation5.StartState
import app.navigation5.StopState
import app.navigation.NavControllerState as ObjectHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashreport.LogPriority
import deeplink.DeepLinkRequest
import navigation.NavController
import navoptions.NavOptionsBuilders
import java.util.Objects

class NavigatorEventHandler(
    private val navControllerHolder: ObjectHolder,
    private val isHandled: () -> Boolean
) {
    suspend fun handle(event: BaseState) {
        val nav = navControllerHolder.value as NavController?
        if (nav == null) {
            val message = "NavigatorEvent couldn't be handled. NavController is Null. $event"
            val priority = LogPriority.P0
            // The message carries the priority label and the event, so the dropped navigation can
            // be found in crash reports; nothing is navigated in this case.
            FirebaseCrashlytics.getInstance().recordException(Exception("$priority: $message"))
            return
        }
        when (event) {
            is StartState -> nav.popBackStack()
            is NavRequest -> {
                val destination = event.destination
                val options = event.builder
                val navOptions = NavOptionsBuilders.navOptions(options)
                val uri = Uri.parse("android-app://androidx.navigation/$destination")
                val request = DeepLinkRequest(uri, null, null, 15)
                // Navigating needs a graph, so without one the request fails with
                // IllegalArgumentException instead of being dropped.
                if (nav.currentGraph == null) {
                    throw IllegalArgumentException("Cannot navigate to $request. Navigation graph has not been set for NavController $nav.")
                }
                val graph = nav.findGraph(nav.backQueue)
                // A route that matches nothing throws instead of being ignored.
                val match = graph.matchDeepLink(request, true, true, graph)
                    ?: throw IllegalArgumentException("Navigation destination that matches request $request cannot be found in the navigation graph ${nav.currentGraph}")
                val matchedArguments = match.arguments
                val node = match.destination
                // Matched arguments are merged with the node's default arguments, and when that
                // gives null an empty Bundle is used so the intent can still be attached.
                var bundle = node.withDefaultArguments(matchedArguments)
                if (bundle == null) {
                    bundle = Bundle()
                }
                val intent = Intent()
                intent.setDataAndType(uri, null)
                intent.setAction(null)
                // The intent carrying the URI is stored under the deep-link intent key, so the
                // destination can read the link it was reached through.
                bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                nav.navigate(node, bundle, navOptions)
            }

            StopState.INSTANCE -> nav.navigateUp()
            is PopUpToRequest -> nav.popBackStack(event.destination, false)
            is ActiveState -> throw NullPointerException()
        }
        // A false answer from isHandled only logs the event at debug level.
        if (!isHandled()) {
            val logger = AppGlobals.logger
            Objects.toString(event)
            logger.debug()
        }
    }
}
