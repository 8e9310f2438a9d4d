package directions

import android.net.Uri
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation4.NavDestinationSender
import navigation.purchase.PurchaseSubscriptionNavGraph

/**
 * The navigation home asks of a feature's navigator (the Dagger module's purchase and AI image
 * navigators): the paywall, the upgrade dialog ([destinationSpec]) and the AI image screen, sent
 * through the app's [navigationChannel].
 */
class FeatureDirections(
    @JvmField val navigationChannel: NavDestinationSender,
    @JvmField val destinationSpec: DestinationSpec,
    private val purchaseDestination: PurchaseSubscriptionNavGraph,
) {
    /** The subscription paywall, opened from [source]. */
    fun openPaywall(source: String) = navigationChannel.navigate(purchaseDestination.buildRoute(source)) { _: Any? -> }

    /** The subscription paywall, opened from [source]. */
    fun openPurchase(source: String) = openPaywall(source)

    /** The AI image screen over [imageUri] (up to three more photos) with a preset or a tool. */
    fun navigateToAiImage(
        imageUri: Uri,
        imageScreenMode: String,
        title: String,
        presetId: Long?,
        themeId: Long?,
        model: String?,
        customPrompt: String?,
        toolType: String?,
        image2Uri: Uri? = null,
        image3Uri: Uri? = null,
        image4Uri: Uri? = null,
    ) = navigationChannel.navigate(
        AppDestination.aiImageRoute(imageUri, imageScreenMode, title, presetId, themeId, model, customPrompt, toolType, image2Uri, image3Uri, image4Uri),
    ) { _: Any? -> }

    /** The paywall opened from [source] (BackgroundTask's last kind: "colorize_home", as HomeScreen's colorize tap opens it). */
    fun open(source: String) = openPaywall(source)
}
