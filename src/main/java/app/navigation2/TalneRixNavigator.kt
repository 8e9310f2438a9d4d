/*
 * Turns AI avatar actions into route strings and hands each one to navigator.open, so every screen
 * change goes through a single NavDestinationSender. Route values are encoded by the destination
 * they target, and the limit screens reuse one error-route builder that differs only by limit
 * kind. No method keeps state between calls.
 */
package app.navigation2

import android.content.Context
import android.net.Uri
import arguments.encodeString
import arguments.encodeUri
import app.navigation.destination.EnhancedDestination
import app.navigation.destinations.DestinationDescriptor as ErrorDestination
import app.limits.LimitToolType as FeatureKind
import app.limits.LimitType as LimitKind
import navigation.open
import app.navigation2.ScreenDestination as MediaPickerDestination
import navigation.purchase.PurchaseSubscriptionNavGraph
import routes.buildPathRoute
import routes.buildQueryRoute
import app.navigation4.ArgumentValue
import app.navigation4.NavDestinationSender

class TalneRixNavigator(
    val navigator: NavDestinationSender,
    private val context: Context,
    private val talneRixDestination: EnhancedDestination,
    private val talneRixThemeDestination: EnhancedDestination,
    private val talneRixCoupleSelectionDestination: EnhancedDestination,
    photoExamplesDestination: MediaPickerDestination,
    genderSelectionDestination: MediaPickerDestination,
    private val purchaseSubscriptionDestination: PurchaseSubscriptionNavGraph,
    limitErrorDestination: ErrorDestination,
    private val mediaPickerDestination: MediaPickerDestination,
    private val shareDestination: EnhancedDestination,
    private val retryDestination: ErrorDestination,
) {

    fun openTalneRix(
        image1Uri: Uri,
        image2Uri: Uri?,
        themeName: String?,
        themeModel: String?,
    ) {

        // Every value is encoded by talneRixDestination so it matches that destination's query
        // format. image2Uri, themeName and themeModel may be null and reach the encoder as null.
        val args = arrayOf(
            ArgumentValue(
                "image1_uri",
                talneRixDestination.encodeUri(image1Uri)
            ),
            ArgumentValue(
                "image2_uri",
                talneRixDestination.encodeUri(image2Uri)
            ),

            ArgumentValue(
                "presetName",
                talneRixDestination.encodeString(themeName)
            ),
            ArgumentValue(
                "presetModel",
                talneRixDestination.encodeString(themeModel)
            ),
        )

        // The values travel as named query parameters, unlike openCoupleSelection, which places
        // its single value in the path.
        navigator.open(buildQueryRoute("TalneRixDestination", *args))
    }

    /**
     * The three limit methods differ only in the LimitKind passed along with
     * FeatureKind.AI_AVATARS.
     */
    fun openLitePremiumLimit() {
        val route =
            ErrorDestination.buildLimitErrorDestinationRoute(
                FeatureKind.AI_AVATARS,
                LimitKind.LITE_PREMIUM_LIMIT,
            )
        navigator.open(route)
    }

    fun openSuperPremiumLimit() {
        val route =
            ErrorDestination.buildLimitErrorDestinationRoute(
                FeatureKind.AI_AVATARS,
                LimitKind.SUPER_PREMIUM_LIMIT,
            )
        navigator.open(route)
    }

    fun openFreeLimit() {
        val route =
            ErrorDestination.buildLimitErrorDestinationRoute(
                FeatureKind.AI_AVATARS,
                LimitKind.FREE_LIMIT,
            )
        navigator.open(route)
    }

    fun openThemes(maxSelectionCount: Int) {
        // maxSelectionCount is the only value chosen by the caller; the two strings, true and 1
        // stay the same on every themes call.
        val distribution = MediaPickerDestination.buildMediaPickerRoute(
            mediaPickerDestination,
            maxSelectionCount,
            "ai_avatars",
            "ai_avatars_themes",
            true,
            1,
        )
        navigator.open(distribution)
    }

    fun openCoupleSelection(presetName: String) {
        val args = arrayOf(
            talneRixCoupleSelectionDestination.encodeString(presetName)
        )

        // The preset name becomes the single path argument, encoded by the destination it targets,
        // just as openTalneRix encodes its query values.
        navigator.open(buildPathRoute("TalneRixCoupleSelectionDestination", *args))
    }

    /** The app's navigator, as home's intent handler names it (gender selection, a theme's presets). */
    val navController: NavDestinationSender get() = navigator

    /** The encoder of this navigator's route arguments (home's theme route encodes the theme name with it). */
    val argumentEncoder get() = encoding.ArgEncoder
}
