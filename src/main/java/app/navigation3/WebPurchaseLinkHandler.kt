package app.navigation3

import android.content.Intent
import billing.PremiumSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import premium.PremiumManager
import routing.RedirectionHandler

/**
 * IntentRouter's ACTION_VIEW rule among the app's intent redirections (IntentRouter itself waits
 * for the enhance destinations its ACTION_SEND branch names): a web-purchase link of the host
 * links.example with a "user" query parameter activates that web user's purchase on the
 * application scope. It leads to no screen; premium follows the web-purchase service's answer.
 */
class WebPurchaseLinkHandler(
    private val applicationScope: CoroutineScope,
    private val evmeZaRepository: PremiumManager,
) : RedirectionHandler {
    override fun routeFor(intent: Intent): String? {
        if (intent.action != Intent.ACTION_VIEW || intent.data?.host != "links.example") return null
        intent.data?.getQueryParameter("user")?.let {
            applicationScope.launch {
                evmeZaRepository.activateFromDeepLink(token = it, source = PremiumSource.DEEP_LINK)
            }
        }
        return null
    }
}
