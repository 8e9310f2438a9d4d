package app.wrapper

import app.navigation4.NavDestinationSender

/** Where the paywall leads besides its close (written from its callers): through the app's navigator. */
class PurchaseDirections(val navigator: NavDestinationSender) {
    /** The session-recording consent, asked from [source] (e.g. "post_purchase"). */
    fun navigateToSessionRecordPermission(source: String) {
        navigator.navigate("SessionRecordPermissionDestination/$source") { _: Any? -> }
    }

    /** The subscription paywall, opened from [source] (home's crown: "crown", or "max_crown" for a premium user). */
    fun open(source: String) {
        navigator.navigate(navigation.purchase.PurchaseSubscriptionNavGraph().buildRoute(source)) { _: Any? -> }
    }

    /**
     * The limit error dialog's action: the paywall, its source naming the tool whose limit was
     * reached (e.g. "ai_avatars_limit").
     */
    fun open(tool: limittypes.LimitTool, type: limittypes.LimitType) {
        val source = tool.name.lowercase() + "_limit"
        navigator.navigate("PurchaseSubscriptionDestination?onOpenDirections=3&source_location=$source&triggerSource=${type.name.lowercase()}") { _: Any? -> }
    }

    /**
     * The paywall's graph (the Dagger module hands the graph over the paywall): a close that leaves for home or a back
     * route pops up to it, so the paywall leaves the back stack.
     */
    val navGraph = app.purchase.nav.PurchaseNavGraph(navigation.purchase.PurchaseSubscriptionNavGraph())

    /** The photo-access rationale, where the walkthrough's paywall closes to. */
    val onboardingDirections = permission.PermissionDestination(0)

    /** Home's routes (the merged nav renderer's paywall close). */
    val homeRoutes = homeroutes.HomeRoutes()

    /** Home, where a paywall opened over the app closes to. */
    val mainDirections = MainDirections(app.navigation.destination.DestinationConfig.HomeScreenDestination)

    /** Home's directions as the paywall's close reads them: home's destination. */
    class MainDirections(val destinations: app.navigation.core.NavDestinationSpec)

    /** [navigator] under the name ToolActionTask kind 9 navigates with. */
    val host: NavDestinationSender get() = navigator

    /**
     * The add-boost dialog (DestinationSpec 11), the dialog destination the Dagger module's purchase navigator holds
     * beside the paywall: ToolActionTask kind 9 opens it for a free user asked for one boost.
     */
    val spec = app.navigation.DestinationSpec(11)

    /** [navigator] under the name the pack upload's continue (actions.PresetAction kind 0) sends its routes through. */
    val channel: NavDestinationSender get() = navigator

    companion object {
        /**
         * The AI image screen over [imageUri] (up to three more photos) with a preset or a tool, opened through
         * [directions]' navigator; the default-argument form its callers use (actions.PresetAction kinds 0, 5 and 6):
         * [defaults] is the call's mask, whose defaulted values are the nulls the callers hand.
         */
        @JvmStatic
        fun openImageGeneration(
            directions: PurchaseDirections, imageUri: android.net.Uri, imageScreenMode: String, title: String, presetId: Long?,
            themeId: Long?, model: String?, customPrompt: String?, toolType: String?, image2Uri: android.net.Uri?,
            image3Uri: android.net.Uri?, image4Uri: android.net.Uri?, placeholderImageUrl: String?, @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = directions.navigator.navigate(
            app.destinations.AppDestination.aiImageRoute(
                imageUri, imageScreenMode, title, presetId, themeId, model, customPrompt, toolType, image2Uri, image3Uri, image4Uri,
                placeholderImageUrl,
            ),
        ) { _: Any? -> }

        /** The same through home's AI image navigator (HomeScreen.aiImageDirections: kinds 5 and 6, the custom create). */
        @JvmStatic
        fun openImageGeneration(
            directions: directions.FeatureDirections, imageUri: android.net.Uri, imageScreenMode: String, title: String,
            presetId: Long?, themeId: Long?, model: String?, customPrompt: String?, toolType: String?, image2Uri: android.net.Uri?,
            image3Uri: android.net.Uri?, image4Uri: android.net.Uri?, placeholderImageUrl: String?, @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = directions.navigationChannel.navigate(
            app.destinations.AppDestination.aiImageRoute(
                imageUri, imageScreenMode, title, presetId, themeId, model, customPrompt, toolType, image2Uri, image3Uri, image4Uri,
                placeholderImageUrl,
            ),
        ) { _: Any? -> }
    }
}
