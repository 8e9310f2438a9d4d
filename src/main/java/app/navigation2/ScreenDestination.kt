/*
 * Maps an integer variant onto one of four navigation destinations, each with a route, a list of
 * typed arguments and no deep links. Variant 1 and every value other than 0 and 2 carry named
 * arguments, and their route pattern and argument list use the same keys in the same order.
 * Variants 0 and 2 are bare routes with no arguments. The builder functions fill those same keys
 * with encoded values to produce concrete purchase boost and media picker routes.
 */
package app.navigation2

import app.work.y_2
import destination.NavDestination
import encoding.ArgEncoder
import ja.g_2
import mediapicker.MediaPickerArgumentConfig
import purchaseboost.PurchaseBoostArgumentConfig
import routeargs.RouteArgument
import routing.RouteBuilder

class ScreenDestination(val variant: Int) : NavDestination {
    /**
     * Variants 0 and 2 are bare names. Variant 1 and every other value (3, -1 and so on) build a
     * pattern from the destination name plus its argument keys, so an unknown variant falls
     * through to the media picker.
     */
    override val route: String
        get() = when (this.variant) {
            0 -> "PhotoExamplesDestination"
            1 -> RouteBuilder.routePattern(
                "PurchaseBoostDestination", "SOURCE_LOCATION", "SOURCE_FEATURE", "SOURCE_THEME", "SOURCE_NAME"
            )
            2 -> "GenderSelectionDestination"
            else -> RouteBuilder.routePattern(
                "MediaPickerDestination", "requestId", "maxSelectionCount", "analyticsFeature",
                "analyticsLocation", "checkFaceSize", "contentType"
            )
        }
    /**
     * Keys here must match the keys in route for the same variant, because both properties branch
     * the same way. The else branch covers the same values as route's else, since 0 and 2 are
     * listed explicitly.
     */
    override val arguments: List<g_2>
        get() = when (this.variant) {
            1 -> listOf(
                y_2.M("SOURCE_LOCATION", PurchaseBoostArgumentConfig(4)),
                y_2.M("SOURCE_FEATURE", PurchaseBoostArgumentConfig(5)),
                y_2.M("SOURCE_THEME", PurchaseBoostArgumentConfig(6)),
                y_2.M("SOURCE_NAME", PurchaseBoostArgumentConfig(7))
            )
            0, 2 -> emptyList()
            else -> listOf(
                y_2.M("requestId", MediaPickerArgumentConfig(11)),
                y_2.M("maxSelectionCount", MediaPickerArgumentConfig(12)),
                y_2.M("analyticsFeature", MediaPickerArgumentConfig(13)),
                y_2.M("analyticsLocation", MediaPickerArgumentConfig(14)),
                y_2.M("checkFaceSize", MediaPickerArgumentConfig(15)),
                y_2.M("contentType", MediaPickerArgumentConfig(16))
            )
        }

    /**
     * No variant can be reached by deep link.
     */
    override val deepLinks get() = emptyList<Nothing>()

    /**
     * Fills the six media picker keys of the route pattern regardless of variant. With only the
     * two required strings, e.g. ("a", "b"), it encodes 1, "a", "b", null and "IMAGE".
     */
    fun mediaPickerRoute(
        maxSelectionCount: Int = 1,
        analyticsFeature: String,
        analyticsLocation: String,
        checkFaceSize: Boolean? = null,
        contentType: String = "IMAGE"
    ): String = RouteBuilder.buildRoute(
        "MediaPickerDestination",
        // requestId is always passed as this fixed value
        RouteArgument("requestId", "%02null%03"),
        RouteArgument("maxSelectionCount", ArgEncoder.encodeInt(maxSelectionCount)),
        RouteArgument("analyticsFeature", ArgEncoder.encodeString(analyticsFeature)),
        RouteArgument("analyticsLocation", ArgEncoder.encodeString(analyticsLocation)),
        RouteArgument("checkFaceSize", ArgEncoder.encodeBoolean(checkFaceSize)),
        RouteArgument("contentType", ArgEncoder.encodeString(contentType))
    )

    companion object {
        // Fills the four purchase boost keys in pattern order; the three nullable sources are
        // handed to encodeString exactly as given.
        @JvmStatic
        fun purchaseBoostRoute(
            sourceLocation: String,
            sourceFeature: String?,
            sourceTheme: String?,
            sourceName: String?
        ): String = RouteBuilder.buildRoute(
            "PurchaseBoostDestination",
            RouteArgument("SOURCE_LOCATION", ArgEncoder.encodeString(sourceLocation)),
            RouteArgument("SOURCE_FEATURE", ArgEncoder.encodeString(sourceFeature)),
            RouteArgument("SOURCE_THEME", ArgEncoder.encodeString(sourceTheme)),
            RouteArgument("SOURCE_NAME", ArgEncoder.encodeString(sourceName))
        )

        /** [destination]'s media picker route in the static form the AI avatars' first-commit navigator calls (images). */
        @JvmStatic
        fun buildMediaPickerRoute(
            destination: ScreenDestination, maxSelectionCount: Int, analyticsFeature: String, analyticsLocation: String,
            checkFaceSize: Boolean?, defaults: Int,
        ): String = destination.buildMediaPickerRoute(maxSelectionCount, analyticsFeature, analyticsLocation, checkFaceSize, null, defaults)
    }

    /** The media picker's route as the AI avatars' navigator builds it; a null [contentType] picks images. */
    fun buildMediaPickerRoute(
        maxSelectionCount: Int, analyticsFeature: String, analyticsLocation: String, checkFaceSize: Boolean?, contentType: String?, defaults: Int,
    ): String = mediaPickerRoute(maxSelectionCount, analyticsFeature, analyticsLocation, checkFaceSize, contentType ?: "IMAGE")
}
