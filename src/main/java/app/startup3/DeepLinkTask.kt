package app.startup3

import android.content.Intent
import camera.zoom.PurchaseNavigator
import kotlin.coroutines.Continuation

/**
 * Logs "web2app_deeplink_used" once the install referrer is known, when the referrer or the
 * launching VIEW intent carries a "user" (the start's case 21 of the tree's merged task).
 */
class DeepLinkTask(handler: PurchaseNavigator, intent: Intent, continuation: Continuation<*>?, kind: Int) : SuspendTask({
    val referrer = handler.referrerRepository.referrerSource.await()
    val fromIntent = intent.action == Intent.ACTION_VIEW && intent.data?.getQueryParameter("user") != null
    if (referrer?.get("user") != null || fromIntent) handler.analytics.logEvent("web2app_deeplink_used")
})
