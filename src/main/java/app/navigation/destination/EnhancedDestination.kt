/*
 * Describes twenty-one screen destinations in one class, with the integer kind picking which one
 * every property returns. For each kind, arguments declares the navigation arguments and route
 * builds the matching route template from the same names in the same order, so the two must be
 * edited together. Transitions and deep links are empty for every kind, and bottomBarVisible is
 * true only for kinds 7, 8 and anything outside 0..19. buildSaveRoute and the companion builders
 * produce concrete routes for the kind 6 and kind 3 screens. Each builder call is given the same
 * argument names that the matching kind declares.
 */
package app.navigation.destination

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import destinationspec.DestinationSpec
import navargs.booleanArg
import navargs.navArgument
import navargs.stringArg
import navargs.uriArg
import navcore.NavArgumentEntry
import navroutes.buildQueryRoute
import navroutes.buildRouteOptionalQuery
import navroutes.buildRouteSegments
import routeparams.RouteParam

/**
 * Describes one of several screen destinations; [kind] selects which one (see [route]).
 */
class EnhancedDestination(@JvmField val kind: Int) : DestinationSpec {

    /**
     * Kinds 0, 1, 5, 7 and 8 declare no arguments, and their routes are plain names. Every other
     * kind lists its arguments in the order route passes the same names to its builder, so adding
     * or renaming an argument here needs the same change in route.
     */
    override val arguments: List<NavArgumentEntry>
        get() = when (kind) {
            0 -> emptyList()
            1 -> emptyList()
            2 -> listOf(
                navArgument("image") { type = NavType.StringType },
                navArgument("fromLocation") { type = NavType.StringType }
            )
            // Only before, is_face_enhance_checked and is_colors_checked are non-nullable here.
            // The two flags are the only Bool types, and every other argument is a nullable
            // string, matching the nulls buildEnhancedImagesRoute can pass for them.
            3 -> listOf(
                navArgument("before") { type = NavType.StringType },
                navArgument("after") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("id") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("is_face_enhance_checked") { type = NavType.BoolType },
                navArgument("bokeh_value") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("is_low_light_enabled") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("is_colors_checked") { type = NavType.BoolType },
                navArgument("show_edit") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("show_filters") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("run_colorize") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("enhance_model_analytics") {
                    type = NavType.StringType
                    nullable = true
                }
            )
            // The first three arguments are required, and enhance_model_analytics is nullable.
            // Their order matches the segments that route passes for kind 4.
            4 -> listOf(
                navArgument("savedImageContentUri") { type = NavType.StringType },
                navArgument("transformationType") { type = NavType.StringType },
                navArgument("showAd") { type = NavType.BoolType },
                navArgument("enhance_model_analytics") {
                    type = NavType.StringType
                    nullable = true
                }
            )
            5 -> emptyList()
            // These nine arguments line up one-to-one with the parameters of buildSaveRoute. The
            // four required ones come first and the five nullable strings follow.
            6 -> listOf(
                navArgument("originalImageUri") { type = NavType.StringType },
                navArgument("savedImageContentUri") { type = NavType.StringType },
                navArgument("transformationType") { type = NavType.StringType },
                navArgument("showAd") { type = NavType.BoolType },
                navArgument("transformationId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("extraImageId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("talneRixPresetName") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("talneRixThemeName") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("talneRixPresetModel") {
                    type = NavType.StringType
                    nullable = true
                }
            )
            7 -> emptyList()
            8 -> emptyList()
            // Kinds 9 and 11 take a single required string, and route lists it as their only
            // segment.
            9 -> listOf(navArgument("presetName") { type = NavType.StringType })
            10 -> listOf(
                navArgument("image1_uri") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("image2_uri") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("presetName") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("presetModel") {
                    type = NavType.StringType
                    nullable = true
                }
            )
            11 -> listOf(navArgument("themeName") { type = NavType.StringType })
            12 -> listOf(
                navArgument("image") { type = NavType.StringType },
                navArgument("source_location") { type = NavType.StringType }
            )
            13 -> listOf(
                navArgument("transformationId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("videoUri") {
                    type = NavType.StringType
                    nullable = true
                }
            )
            14 -> listOf(navArgument("image") { type = NavType.StringType })
            15 -> listOf(
                navArgument("image") { type = NavType.StringType },
                navArgument("b_w_image") { type = NavType.StringType }
            )
            16 -> listOf(navArgument("image") { type = NavType.StringType })
            17 -> listOf(
                navArgument("beforeImage") { type = NavType.StringType },
                navArgument("afterImage") { type = NavType.StringType }
            )
            18 -> listOf(navArgument("image") { type = NavType.StringType })
            // Kind 19 and every kind outside 0..19 declare isComingFromWalkThrough with a default
            // of false, so a route without it still resolves.
            19 -> listOf(
                navArgument("isComingFromWalkThrough") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
            else -> listOf(
                navArgument("isComingFromWalkThrough") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        }

    /**
     * This getter and the other three transition getters return null for every kind.
     */
    override val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        get() = null

    /**
     * No kind declares deep links, so every destination is reached only through its route.
     */
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
        get() = null

    override val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        get() = null

    /**
     * The branches are checked in order, so 7 and 8 win before the range test. For example, kind 7
     * gives true, kind 3 gives false, and kind 25 falls to else and gives true.
     */
    override val bottomBarVisible: Boolean
        get() = when (kind) {
            7, 8 -> true
            in 0..19 -> false
            else -> true
        }

    override val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
        get() = null

    /**
     * Kinds 0, 1, 5, 7 and 8 are fixed names. The others pass a base name plus argument names to
     * buildRouteSegments or buildRouteOptionalQuery, which must agree with the arguments list for
     * the same kind.
     */
    override val route: String
        get() = when (kind) {
            0 -> "DevOptionsScreenDestination"
            1 -> "QAAnalyticsEventsDestination"
            2 -> buildRouteOptionalQuery("EnhanceLoadingDestination", "image", "fromLocation")
            3 -> buildRouteOptionalQuery(
                "EnhancedImagesDestination",
                "before",
                "after",
                "id",
                "is_face_enhance_checked",
                "bokeh_value",
                "is_low_light_enabled",
                "is_colors_checked",
                "show_edit",
                "show_filters",
                "run_colorize",
                "enhance_model_analytics"
            )
            // Kind 4 uses the segment builder, so its four names are given in the order the
            // arguments list declares them.
            4 -> buildRouteSegments(
                "OnPhotoExportedToStorageDestination",
                "savedImageContentUri",
                "transformationType",
                "showAd",
                "enhance_model_analytics"
            )
            5 -> "SettingsScreenDestination"
            6 -> buildRouteOptionalQuery(
                "SaveDestination",
                "originalImageUri",
                "savedImageContentUri",
                "transformationType",
                "showAd",
                "transformationId",
                "extraImageId",
                "talneRixPresetName",
                "talneRixThemeName",
                "talneRixPresetModel"
            )
            7 -> "RateUsScreenDestination"
            8 -> "WalkThroughScreenDestination"
            9 -> buildRouteSegments("TalneRixCoupleSelectionDestination", "presetName")
            10 -> buildRouteOptionalQuery(
                "TalneRixDestination",
                "image1_uri",
                "image2_uri",
                "presetName",
                "presetModel"
            )
            11 -> buildRouteSegments("TalneRixThemeDestination", "themeName")
            12 -> buildRouteOptionalQuery("ZalriToDestination", "image", "source_location")
            13 -> buildRouteOptionalQuery("MivoViaDestination", "transformationId", "videoUri")
            14 -> buildRouteSegments("BrightenDestination", "image")
            15 -> buildRouteSegments("ColorizeDestination", "image", "b_w_image")
            16 -> buildRouteSegments("ContrastDestination", "image")
            17 -> buildRouteSegments("CropDestination", "beforeImage", "afterImage")
            18 -> buildRouteSegments("FiltersDestination", "image")
            // The final two branches differ only in the base name, and both pass the same single
            // argument.
            19 -> buildRouteOptionalQuery("HomeScreenDestination", "isComingFromWalkThrough")
            else -> buildRouteOptionalQuery("PhotosPermissionRationaleDestination", "isComingFromWalkThrough")
        }

    /**
     * Builds a SaveDestination route.
     */
    fun buildSaveRoute(
        originalImageUri: Uri,
        savedImageContentUri: Uri,
        transformationType: String,
        showAd: Boolean,
        transformationId: String?,
        extraImageId: String?,
        talneRixPresetName: String?,
        talneRixThemeName: String?,
        talneRixPresetModel: String?
    ): String = buildQueryRoute(
        "SaveDestination",
        RouteParam("originalImageUri", uriArg(originalImageUri)),
        RouteParam("savedImageContentUri", uriArg(savedImageContentUri)),
        RouteParam("transformationType", stringArg(transformationType)),
        RouteParam("showAd", booleanArg(showAd)),
        RouteParam("transformationId", stringArg(transformationId)),
        RouteParam("extraImageId", stringArg(extraImageId)),
        RouteParam("talneRixPresetName", stringArg(talneRixPresetName)),
        RouteParam("talneRixThemeName", stringArg(talneRixThemeName)),
        RouteParam("talneRixPresetModel", stringArg(talneRixPresetModel))
    )

    /**
     * Static builders for the kind 3 route. The destination parameter serves only as the receiver
     * for buildQueryRoute.
     */
    companion object {
        /** The EnhancedImagesDestination route, under the name home's entry calls it by. */
        @JvmStatic
        fun buildRoute(
            destination: EnhancedDestination, before: Uri, after: Uri?, id: String?, isFaceEnhanceChecked: Boolean, bokehValue: Float?,
            isLowLightEnabled: Boolean?, isColorsChecked: Boolean, enhanceModelAnalytics: String?, defaultsMask: Int,
        ): String = buildEnhancedImagesRoute(
            destination, before, after, id, isFaceEnhanceChecked, bokehValue, isLowLightEnabled, isColorsChecked, enhanceModelAnalytics, defaultsMask,
        )

        /**
         * Builds an EnhancedImagesDestination route. Each set bit in [defaultsMask] replaces the
         * matching argument with its default value.
         */
        @JvmStatic
        fun buildEnhancedImagesRoute(
            destination: EnhancedDestination,
            before: Uri,
            after: Uri?,
            id: String?,
            isFaceEnhanceChecked: Boolean,
            bokehValue: Float?,
            isLowLightEnabled: Boolean?,
            isColorsChecked: Boolean,
            enhanceModelAnalytics: String?,
            defaultsMask: Int
        ): String {
            // Bits select defaults: 0x2 after, 0x4 id, 0x8 face enhance, 0x10 bokeh, 0x20 low
            // light, 0x40 colors, 0x80 show_edit, 0x100 show_filters, 0x200 run_colorize and 0x400
            // analytics. Bit 0x1 is never checked, so before is always used. For example, a mask
            // of 0x12 nulls after and bokeh and keeps the rest.
            val afterValue = if ((defaultsMask and 0x2) != 0) null else after
            val idValue = if ((defaultsMask and 0x4) != 0) null else id
            // The two non-nullable flags fall back to false rather than null.
            val faceEnhanceValue = if ((defaultsMask and 0x8) != 0) false else isFaceEnhanceChecked
            val bokeh = if ((defaultsMask and 0x10) != 0) null else bokehValue
            val lowLightValue = if ((defaultsMask and 0x20) != 0) null else isLowLightEnabled
            val colorsValue = if ((defaultsMask and 0x40) != 0) false else isColorsChecked
            // These three values take no caller input. Each is true unless its bit is set, in
            // which case it is null.
            val showEdit: Boolean? = if ((defaultsMask and 0x80) != 0) null else true
            val showFilters: Boolean? = if ((defaultsMask and 0x100) != 0) null else true
            val runColorize: Boolean? = if ((defaultsMask and 0x200) != 0) null else true
            val analyticsValue = if ((defaultsMask and 0x400) != 0) null else enhanceModelAnalytics
            // Runs buildQueryRoute with destination as the receiver.
            return with(destination) {
                // The parameter names follow the kind 3 arguments order. A non-null bokeh value is
                // written with toString, and a null one is replaced by the literal string given
                // here rather than going through an argument helper.
                buildQueryRoute(
                    "EnhancedImagesDestination",
                    RouteParam("before", uriArg(before)),
                    RouteParam("after", uriArg(afterValue)),
                    RouteParam("id", stringArg(idValue)),
                    RouteParam("is_face_enhance_checked", booleanArg(faceEnhanceValue)),
                    RouteParam("bokeh_value", bokeh?.toString() ?: "%02null%03"),
                    RouteParam("is_low_light_enabled", booleanArg(lowLightValue)),
                    RouteParam("is_colors_checked", booleanArg(colorsValue)),
                    RouteParam("show_edit", booleanArg(showEdit)),
                    RouteParam("show_filters", booleanArg(showFilters)),
                    RouteParam("run_colorize", booleanArg(runColorize)),
                    RouteParam("enhance_model_analytics", stringArg(analyticsValue))
                )
            }
        }
    }
}
