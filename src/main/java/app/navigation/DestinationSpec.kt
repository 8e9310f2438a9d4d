/*
 * Describes dialog navigation destinations, with variant choosing each one's route pattern, named
 * arguments and deep links; no variant has deep links. The companion builds concrete routes by
 * encoding each value with ArgEncoder and passing name–value pairs to Routes.buildRoute, and
 * several companion and instance helpers forward to those builders under other names. Names are
 * shared per variant across arguments, route and builder: for example, variant 6 uses
 * REQUEST_BOOST_COST, SOURCE_FEATURE, SOURCE_THEME and SOURCE_NAME in all three.
 */
package app.navigation

import android.net.Uri
import app.util.shared.ArgEncoder
import arguments.NamedArgument
import boost.BoostArgLambdas
import destination.NavDestination
import dialogs.DialogArgLambdas
import faceerror.FaceErrorArgLambdas
import integrity.IntegrityArgLambdas
import navargs.NavArgs
import routes.Routes
import routing.RouteParam
import upscale.MediaArgLambdas

/**
 * One of several dialog destinations, chosen by [variant].
 */
class DestinationSpec(@JvmField val variant: Int) : NavDestination, app.navigation.dialog.DialogDestination {

    /**
     * Each named argument pairs a name with a lambda holder chosen by index. Variants 2, 3, 7, 9
     * to 11, 13 and 14, and any unlisted value, take no arguments.
     */
    override val arguments: List<NamedArgument>
        get() =
            when (variant) {
                // Variant 0, the retry dialog, has four names in the same order that retryRoute
                // encodes them.
                0 -> listOf(
                    NavArgs.named("requestId", DialogArgLambdas(9)),
                    NavArgs.named("title", DialogArgLambdas(10)),
                    NavArgs.named("message", DialogArgLambdas(11)),
                    NavArgs.named("shouldShowAdAfterRetry", DialogArgLambdas(12)),
                )
                // Variant 1 uses image, albumName and fromLocation, the same names
                // enhanceDialogRoute encodes.
                1 -> listOf(
                    NavArgs.named("image", DialogArgLambdas(13)),
                    NavArgs.named("albumName", DialogArgLambdas(14)),
                    NavArgs.named("fromLocation", DialogArgLambdas(15)),
                )
                2 -> emptyList()
                3 -> emptyList()
                // Variant 4's three names match those in videoUpscaleConfirmationRoute.
                4 -> listOf(
                    NavArgs.named("videoUri", MediaArgLambdas(0)),
                    NavArgs.named("startPositionMs", MediaArgLambdas(1)),
                    NavArgs.named("endPositionMs", MediaArgLambdas(2)),
                )
                5 -> listOf(NavArgs.named("IS_FROM_IMAGE", MediaArgLambdas(27)))
                // Variant 6 lists the boost-error names in the order boostBalanceErrorRoute passes
                // them.
                6 -> listOf(
                    NavArgs.named("REQUEST_BOOST_COST", BoostArgLambdas(12)),
                    NavArgs.named("SOURCE_FEATURE", BoostArgLambdas(13)),
                    NavArgs.named("SOURCE_THEME", BoostArgLambdas(14)),
                    NavArgs.named("SOURCE_NAME", BoostArgLambdas(15)),
                )
                7 -> emptyList()
                8 -> listOf(NavArgs.named("isSmallFaceError", FaceErrorArgLambdas(28)))
                9 -> emptyList()
                10 -> emptyList()
                11 -> emptyList()
                12 -> listOf(NavArgs.named("integrityErrorType", IntegrityArgLambdas(10)))
                13 -> emptyList()
                14 -> emptyList()
                else -> emptyList()
            }

    /**
     * Every variant, listed or not, returns an empty list.
     */
    override val deepLinks: List<Any>
        get() =
            when (variant) {
                0 -> emptyList()
                1 -> emptyList()
                2 -> emptyList()
                3 -> emptyList()
                4 -> emptyList()
                5 -> emptyList()
                6 -> emptyList()
                7 -> emptyList()
                8 -> emptyList()
                9 -> emptyList()
                10 -> emptyList()
                11 -> emptyList()
                12 -> emptyList()
                13 -> emptyList()
                14 -> emptyList()
                else -> emptyList()
            }

    /**
     * Variants 2, 7, 9 and 13 are bare names; the others build a pattern from the destination name
     * and its argument names. Any variant above 14 or below 0 maps to the recharge dialog.
     */
    override val route: String
        get() =
            when (variant) {
                0 -> Routes.routePattern("RetryDestination", "requestId", "title", "message", "shouldShowAdAfterRetry")
                1 -> Routes.routePattern("EnhanceDialogDestination", "image", "albumName", "fromLocation")
                2 -> "EnhancedImagesOnExitDestination"
                3 -> Routes.queryRoutePattern("SessionRecordPermissionDestination", "source")
                4 -> Routes.routePattern("VideoUpscaleConfirmationDestination", "videoUri", "startPositionMs", "endPositionMs")
                5 -> Routes.routePattern("UpgradeTierDialogDestination", "IS_FROM_IMAGE")
                6 -> Routes.routePattern(
                    "BoostBalanceErrorDestination",
                    "REQUEST_BOOST_COST",
                    "SOURCE_FEATURE",
                    "SOURCE_THEME",
                    "SOURCE_NAME",
                )
                7 -> "ColorizeDialogDestination"
                // Variant 8 passes isSmallFaceError through queryRoutePattern, while most variants
                // that take arguments use routePattern.
                8 -> Routes.queryRoutePattern("FaceErrorDestination", "isSmallFaceError")
                9 -> "DynamicToolChangeImageDialogDestination"
                // Variants 10, 11 and 14 and the default build a pattern with no argument names
                // instead of a bare string.
                10 -> Routes.routePattern("ForceUpdateDestination")
                11 -> Routes.queryRoutePattern("AddBoostDestination")
                12 -> Routes.routePattern("IntegrityErrorDestination", "integrityErrorType")
                13 -> "PermissionDeniedDialogDestination"
                14 -> Routes.routePattern("RedeemCodeDestination")
                else -> Routes.routePattern("RechargeDialogDestination")
            }

    /**
     * Encodes IS_FROM_IMAGE as a boolean under the same name as variant 5's pattern.
     */
    fun upgradeTierRoute(isFromImage: Boolean): String =
        Routes.buildRoute("UpgradeTierDialogDestination", RouteParam("IS_FROM_IMAGE", ArgEncoder.encodeBoolean(isFromImage)))

    /**
     * Most helpers here only forward to a builder. retryRouteWithDefaults also passes null for
     * requestId and shouldShowAdAfterRetry, and tests defaults and 2: defaults 3 gives 2, so the
     * title is dropped, while defaults 1 gives 0 and keeps it.
     */
    companion object {
        // The cost is encoded as an int, and the three nullable texts are passed to encodeString
        // as they are.
        @JvmStatic
        fun boostBalanceErrorRoute(
            requestBoostCost: Int,
            sourceFeature: String?,
            sourceTheme: String?,
            sourceName: String?,
        ): String =
            Routes.buildRoute(
                "BoostBalanceErrorDestination",
                RouteParam("REQUEST_BOOST_COST", ArgEncoder.encodeInt(requestBoostCost)),
                RouteParam("SOURCE_FEATURE", ArgEncoder.encodeString(sourceFeature)),
                RouteParam("SOURCE_THEME", ArgEncoder.encodeString(sourceTheme)),
                RouteParam("SOURCE_NAME", ArgEncoder.encodeString(sourceName)),
            )

        /** The balance error's route under the name the dynamic tool's regenerate calls. */
        @JvmStatic
        fun buildRoute(requestBoostCost: Int, sourceFeature: String?, sourceTheme: String?, sourceName: String?): String =
            boostBalanceErrorRoute(requestBoostCost, sourceFeature, sourceTheme, sourceName)

        // Both positions are encoded as longs, under variant 4's startPositionMs and endPositionMs
        // names.
        @JvmStatic
        fun videoUpscaleConfirmationRoute(videoUri: Uri, startPositionMs: Long, endPositionMs: Long): String =
            Routes.buildRoute(
                "VideoUpscaleConfirmationDestination",
                RouteParam("videoUri", ArgEncoder.encodeUri(videoUri)),
                RouteParam("startPositionMs", ArgEncoder.encodeLong(startPositionMs)),
                RouteParam("endPositionMs", ArgEncoder.encodeLong(endPositionMs)),
            )

        // albumName may be null but fromLocation may not; both go through encodeString.
        @JvmStatic
        fun enhanceDialogRoute(uri: Uri, albumName: String?, fromLocation: String): String =
            Routes.buildRoute(
                "EnhanceDialogDestination",
                RouteParam("image", ArgEncoder.encodeUri(uri)),
                RouteParam("albumName", ArgEncoder.encodeString(albumName)),
                RouteParam("fromLocation", ArgEncoder.encodeString(fromLocation)),
            )

        // Every parameter is nullable, the Boolean included, and each goes straight to its encoder
        // without a default.
        @JvmStatic
        fun retryRoute(
            requestId: String?,
            title: String?,
            message: String?,
            shouldShowAdAfterRetry: Boolean?,
        ): String =
            Routes.buildRoute(
                "RetryDestination",
                RouteParam("requestId", ArgEncoder.encodeString(requestId)),
                RouteParam("title", ArgEncoder.encodeString(title)),
                RouteParam("message", ArgEncoder.encodeString(message)),
                RouteParam("shouldShowAdAfterRetry", ArgEncoder.encodeBoolean(shouldShowAdAfterRetry)),
            )

        /** The enhance dialog over an imported photo ([fromLocation] "import"), as the merged nav renderer opens it. */
        @JvmStatic
        fun importRoute(uri: Uri, albumName: String?, fromLocation: String): String = enhanceDialogRoute(uri, albumName, fromLocation)

        /** Bit 2 of [defaults] drops [title]. */
        @JvmStatic
        fun retryRouteWithDefaults(defaults: Int, title: String?, message: String?): String =
            retryRoute(null, if ((defaults and 2) != 0) null else title, message, null)

        /** The retry dialog with its title and message, as the AI avatars' navigator opens it. */
        @JvmStatic
        fun buildRetryDestinationWithTitle(defaults: Int, title: String?, message: String?): String =
            retryRouteWithDefaults(defaults, title, message)

        /** The balance error of a cost the user's boosts don't cover, as the image preview opens it. */
        @JvmStatic
        fun buildBoostBalanceErrorDestination(requiredBoost: Int, featureType: String?, customPrompt: String?, sourceScreen: String?): String =
            boostBalanceErrorRoute(requiredBoost, featureType, customPrompt, sourceScreen)

        /** The enhance dialog over [uri], as home's toolbar opens it (BackgroundTask kind 28, [fromLocation] "home_toolbar"). */
        @JvmStatic
        fun create(uri: Uri, albumName: String?, fromLocation: String): String = enhanceDialogRoute(uri, albumName, fromLocation)
    }

    /** The dialog's index, as NavHostBuilder picks its window options by it. */
    override val destinationIndex: Int
        get() = variant

    /** The enhance dialog's route for [uri] (variant 1), as the shared-image import opens it. */
    fun enhanceRoute(uri: Uri, albumName: String?, fromLocation: String): String =
        enhanceDialogRoute(uri, albumName, fromLocation)
}
