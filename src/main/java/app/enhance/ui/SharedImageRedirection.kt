package app.enhance.ui

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import app.analytics.remoteconfig.AnalyticsDispatcher
import routing.RedirectionHandler
import walkthrough.ShowWalkthroughProvider

/**
 * IntentRouter's ACTION_SEND rule among the app's intent redirections: an image shared into the
 * app opens the enhance dialog for it ("import"). While the walkthrough is due, a shared image is
 * dropped; a share without an EXTRA_STREAM Uri is logged and leads nowhere.
 */
class SharedImageRedirection(
    private val showWalkthroughProvider: ShowWalkthroughProvider,
    private val analyticsProvider: AnalyticsDispatcher,
) : RedirectionHandler {
    override fun routeFor(intent: Intent): String? {
        if (intent.action != Intent.ACTION_SEND || showWalkthroughProvider.shouldShowWalkthrough()) return null
        analyticsProvider.dispatchSimpleEvent("import_image")
        val stream = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java) ?: return null
        return enhanceDialogRoute(stream, null, "import")
    }
}
