/*
 * Describes the app's navigation destinations as one spec class switched on the integer kind, and
 * builds filled-in routes for several of them. For a given kind, arguments() pairs each argument
 * name with an object made from a small number, and route() builds the route pattern from the
 * destination name and the same argument names through AbstractDecoder. The companion's builders
 * produce a concrete query route. Each builder encodes its values per type with ArgEncoder and
 * names and orders them as route() does for that destination, so all three places must change
 * together. Kinds 0 to 28 each have a branch in both whens; any other kind falls to the filters
 * destination.
 */
package app.destinations

import aiimage.ListProjector
import android.net.Uri
import avatars.ItemProjector
import colorize.ColorizeArgs
import component.AppComponent
import dynamictool.DynamicToolArgs
import encoding.ArgEncoder
import unnamed.NavArgumentAction
import formatting.HexFormatter
import media.MediaArgs
import navargs.DestinationArgument
import navargs.NavArgs as NavArguments
import navspec.NavDestinationSpec
import presets.PresetType
import preview.PreviewArgs
import retouch.RetouchArgs
import app.codec.AbstractDecoder
import app.navigation3.ArgumentValue
import tools.ToolArgs

/**
 * Navigation destination specs selected by [kind], plus route builders for the
 * destinations that take arguments.
 */
class AppDestination(@JvmField val kind: Int) : NavDestinationSpec {

    /**
     * Nothing is cached, so each call builds a fresh list for the kind. In each entry the second
     * value is an object constructed from a small number. That number is all that tells two
     * arguments of the same class apart, so attaching a name to another number hands it a
     * different object.
     */
    override fun arguments(): List<DestinationArgument> = when (kind) {
        // Enhanced-images arguments: the sixteen names route() puts into the kind 0 query pattern.
        // enhancedImagesRoute in the companion supplies a value for every one of them.
        0 -> listOf(
            NavArguments.navArgument("before", NavArgumentAction(16)),
            NavArguments.navArgument("after", NavArgumentAction(29)),
            NavArguments.navArgument("id", DestinationArgs(0)),
            NavArguments.navArgument("transformation_id", DestinationArgs(1)),
            NavArguments.navArgument("is_face_enhance_checked", NavArgumentAction(17)),
            NavArguments.navArgument("bokeh_value", NavArgumentAction(18)),
            NavArguments.navArgument("is_low_light_enabled", NavArgumentAction(19)),
            NavArguments.navArgument("is_colors_checked", NavArgumentAction(20)),
            NavArguments.navArgument("show_edit", NavArgumentAction(21)),
            NavArguments.navArgument("show_filters", NavArgumentAction(22)),
            NavArguments.navArgument("run_colorize", NavArgumentAction(23)),
            NavArguments.navArgument("run_enhance", NavArgumentAction(24)),
            NavArguments.navArgument("enhance_model_analytics", NavArgumentAction(25)),
            NavArguments.navArgument("enhance_location_analytics", NavArgumentAction(26)),
            NavArguments.navArgument("persistent_image", NavArgumentAction(27)),
            NavArguments.navArgument("scroll_to_tool", NavArgumentAction(28))
        )
        // Export-confirmation arguments. All four are also the names, in this order, of the path
        // pattern route() builds for kind 1.
        1 -> listOf(
            NavArguments.navArgument("savedImageContentUri", DestinationArgs(2)),
            NavArguments.navArgument("showEnhanceAnotherButton", DestinationArgs(3)),
            NavArguments.navArgument("showAd", DestinationArgs(4)),
            NavArguments.navArgument("enhance_model_analytics", DestinationArgs(5))
        )
        // The kinds with an empty list (2, 5, 10, 20, 26 and 27) are exactly the ones whose
        // route() is a bare destination name with no argument names.
        2 -> emptyList()
        // The single-image kinds (3, 6, 19, 24, 25 and the else branch) declare one argument
        // called image and use a one-name path route. Each of them draws that argument's object
        // from a different class or number.
        3 -> listOf(NavArguments.navArgument("image", DestinationArgs(16)))
        // Colorize takes two images, matching the two-name path route built for kind 4.
        4 -> listOf(
            NavArguments.navArgument("image", ColorizeArgs(3)),
            NavArguments.navArgument("b_w_image", ColorizeArgs(4))
        )
        5 -> emptyList()
        // HexFormatter numbers 16, 17 and 29 are spread over kinds 6, 7 and 8.
        6 -> listOf(NavArguments.navArgument("image", HexFormatter(16)))
        7 -> listOf(NavArguments.navArgument("themeId", HexFormatter(17)))
        // Couple selection: presetId is the only one of the four drawn from HexFormatter.
        // talneRixCoupleSelectionRoute fills all four.
        8 -> listOf(
            NavArguments.navArgument("presetId", HexFormatter(29)),
            NavArguments.navArgument("presetThemeName", ItemProjector(0)),
            NavArguments.navArgument("first_image_uri", ItemProjector(1)),
            NavArguments.navArgument("second_image_uri", ItemProjector(2))
        )
        // These are ItemProjector numbers 3 to 10, following kind 8's 0 to 2 and continued by kind
        // 11's 11 to 15. As a result, no two arguments across kinds 8, 9 and 11 share an
        // ItemProjector number.
        9 -> listOf(
            NavArguments.navArgument("image1_uri", ItemProjector(3)),
            NavArguments.navArgument("image2_uri", ItemProjector(4)),
            NavArguments.navArgument("image3_uri", ItemProjector(5)),
            NavArguments.navArgument("presetId", ItemProjector(6)),
            NavArguments.navArgument("presetModel", ItemProjector(7)),
            NavArguments.navArgument("sourceLocation", ItemProjector(8)),
            NavArguments.navArgument("themeId", ItemProjector(9)),
            NavArguments.navArgument("preset_name", ItemProjector(10))
        )
        10 -> emptyList()
        // Pack upload uses snake_case names, and packUploadRoute writes values for all five.
        11 -> listOf(
            NavArguments.navArgument("preset_id", ItemProjector(11)),
            NavArguments.navArgument("preset_model", ItemProjector(12)),
            NavArguments.navArgument("preset_name", ItemProjector(13)),
            NavArguments.navArgument("theme_name", ItemProjector(14)),
            NavArguments.navArgument("source_location", ItemProjector(15))
        )
        // Crop takes a before and an after image as a two-name path route.
        12 -> listOf(
            NavArguments.navArgument("beforeImage", PreviewArgs(5)),
            NavArguments.navArgument("afterImage", PreviewArgs(6))
        )
        // Image preview: the fifteen names imagePreviewRoute encodes. The PreviewArgs numbers are
        // not in list order (7, then 18 to 21, then 8 to 17), so a name's number cannot be
        // inferred from its position.
        13 -> listOf(
            NavArguments.navArgument("originalImageUri", PreviewArgs(7)),
            NavArguments.navArgument("secondOriginalImageUri", PreviewArgs(18)),
            NavArguments.navArgument("savedImageContentUri", PreviewArgs(19)),
            NavArguments.navArgument("transformationAnalyticsName", PreviewArgs(20)),
            NavArguments.navArgument("presetName", PreviewArgs(21)),
            NavArguments.navArgument("showAd", PreviewArgs(8)),
            NavArguments.navArgument("transformationId", PreviewArgs(9)),
            NavArguments.navArgument("extraImageId", PreviewArgs(10)),
            NavArguments.navArgument("talneRixPresetId", PreviewArgs(11)),
            NavArguments.navArgument("talneRixThemeId", PreviewArgs(12)),
            NavArguments.navArgument("talneRixPresetApiModel", PreviewArgs(13)),
            NavArguments.navArgument("show_saved_badge", PreviewArgs(14)),
            NavArguments.navArgument("customPrompt", PreviewArgs(15)),
            NavArguments.navArgument("pack_result_uris", PreviewArgs(16)),
            NavArguments.navArgument("already_saved", PreviewArgs(17))
        )
        // The save destination reuses most preview names but omits show_saved_badge, customPrompt,
        // pack_result_uris and already_saved. Three of its objects come from MediaArgs instead of
        // PreviewArgs.
        14 -> listOf(
            NavArguments.navArgument("originalImageUri", PreviewArgs(22)),
            NavArguments.navArgument("savedImageContentUri", PreviewArgs(25)),
            NavArguments.navArgument("transformationAnalyticsName", PreviewArgs(26)),
            NavArguments.navArgument("presetName", PreviewArgs(27)),
            NavArguments.navArgument("showAd", PreviewArgs(28)),
            NavArguments.navArgument("transformationId", PreviewArgs(29)),
            NavArguments.navArgument("extraImageId", MediaArgs(0)),
            NavArguments.navArgument("talneRixPresetId", MediaArgs(1)),
            NavArguments.navArgument("talneRixThemeId", MediaArgs(2)),
            NavArguments.navArgument("talneRixPresetApiModel", PreviewArgs(23)),
            NavArguments.navArgument("secondOriginalImageUri", PreviewArgs(24))
        )
        // Video preview: seven arguments on MediaArgs numbers 3 to 9, all filled by
        // videoPreviewRoute.
        15 -> listOf(
            NavArguments.navArgument("videoUri", MediaArgs(3)),
            NavArguments.navArgument("imageUri", MediaArgs(4)),
            NavArguments.navArgument("presetId", MediaArgs(5)),
            NavArguments.navArgument("themeId", MediaArgs(6)),
            NavArguments.navArgument("transformationId", MediaArgs(7)),
            NavArguments.navArgument("prompt", MediaArgs(8)),
            NavArguments.navArgument("model", MediaArgs(9))
        )
        // Looks screen: three arguments on MediaArgs 14 to 16, filled by looksScreenRoute.
        16 -> listOf(
            NavArguments.navArgument("preset_type", MediaArgs(14)),
            NavArguments.navArgument("theme_id", MediaArgs(15)),
            NavArguments.navArgument("image_uri", MediaArgs(16))
        )
        // The AI generation screen takes a single type argument, carried in a query route.
        17 -> listOf(NavArguments.navArgument("type", AppComponent(4)))
        // Dynamic tool: image comes from AppComponent and the other ten from DynamicToolArgs 0 to
        // 9. sourceLocation and themeId hold 0 and 1 even though they are listed last.
        18 -> listOf(
            NavArguments.navArgument("image", AppComponent(29)),
            NavArguments.navArgument("presetId", DynamicToolArgs(2)),
            NavArguments.navArgument("promptId", DynamicToolArgs(3)),
            NavArguments.navArgument("custom_prompt", DynamicToolArgs(4)),
            NavArguments.navArgument("presetName", DynamicToolArgs(5)),
            NavArguments.navArgument("presetBoostCost", DynamicToolArgs(6)),
            NavArguments.navArgument("title", DynamicToolArgs(7)),
            NavArguments.navArgument("eventName", DynamicToolArgs(8)),
            NavArguments.navArgument("model", DynamicToolArgs(9)),
            NavArguments.navArgument("sourceLocation", DynamicToolArgs(0)),
            NavArguments.navArgument("themeId", DynamicToolArgs(1))
        )
        19 -> listOf(NavArguments.navArgument("image", ToolArgs(3)))
        20 -> emptyList()
        // AI image: the four image URIs and the placeholder URL use ToolArgs 25 to 29. The
        // remaining seven names use ListProjector 0 to 6. aiImageRoute fills all twelve.
        21 -> listOf(
            NavArguments.navArgument("image_uri", ToolArgs(25)),
            NavArguments.navArgument("image_screen_mode", ListProjector(0)),
            NavArguments.navArgument("title", ListProjector(1)),
            NavArguments.navArgument("preset_id", ListProjector(2)),
            NavArguments.navArgument("theme_id", ListProjector(3)),
            NavArguments.navArgument("model", ListProjector(4)),
            NavArguments.navArgument("custom_prompt", ListProjector(5)),
            NavArguments.navArgument("tool_type", ListProjector(6)),
            NavArguments.navArgument("image_2_uri", ToolArgs(26)),
            NavArguments.navArgument("image_3_uri", ToolArgs(27)),
            NavArguments.navArgument("image_4_uri", ToolArgs(28)),
            NavArguments.navArgument("placeholder_image_url", ToolArgs(29))
        )
        // Pack results: the encoded result list plus a start index, which packResultsRoute always
        // sets to 0.
        22 -> listOf(
            NavArguments.navArgument("result_uris", ListProjector(7)),
            NavArguments.navArgument("initial_index", ListProjector(8))
        )
        // Pack waiting: six names on ListProjector 9 to 14. These continue that class's numbering
        // after kinds 21 and 22, so no ListProjector number repeats across the three kinds.
        23 -> listOf(
            NavArguments.navArgument("image_1_uri", ListProjector(9)),
            NavArguments.navArgument("preset_id", ListProjector(10)),
            NavArguments.navArgument("theme_id", ListProjector(11)),
            NavArguments.navArgument("model", ListProjector(12)),
            NavArguments.navArgument("preset_name", ListProjector(13)),
            NavArguments.navArgument("title", ListProjector(14))
        )
        24 -> listOf(NavArguments.navArgument("image", RetouchArgs(3)))
        25 -> listOf(NavArguments.navArgument("image", RetouchArgs(4)))
        26 -> emptyList()
        27 -> emptyList()
        // Kind 28 takes six query arguments on RetouchArgs 14 to 19. They are the same names its
        // route() branch lists.
        28 -> listOf(
            NavArguments.navArgument("transformationId", RetouchArgs(14)),
            NavArguments.navArgument("videoUri", RetouchArgs(15)),
            NavArguments.navArgument("presetName", RetouchArgs(16)),
            NavArguments.navArgument("presetThemeName", RetouchArgs(17)),
            NavArguments.navArgument("presetBoostCost", RetouchArgs(18)),
            NavArguments.navArgument("prompt", RetouchArgs(19))
        )
        else -> listOf(NavArguments.navArgument("image", RetouchArgs(20)))
    }

    // None of the destinations is a dialog or defines custom transitions or deep links.
    override fun isDialog(): Boolean = false

    override fun enterTransition(): Function1<*, *>? = null

    override fun exitTransition(): Function1<*, *>? = null

    override fun deepLinks(): List<*> = emptyList<Any>()

    override fun popEnterTransition(): Function1<*, *>? = null

    override fun popExitTransition(): Function1<*, *>? = null

    /**
     * The pattern for kinds without arguments is a bare destination name. For every other kind it
     * comes from AbstractDecoder.buildPathRoute or buildQueryRoute, given the destination name
     * followed by that kind's argument names. Names here must be spelled exactly as in arguments()
     * for the same kind.
     */
    override fun route(): String = when (kind) {
        // enhancedImagesRoute passes values for these sixteen names in this same order.
        0 -> AbstractDecoder.buildQueryRoute(
            "EnhancedImagesDestination", "before", "after", "id", "transformation_id",
            "is_face_enhance_checked", "bokeh_value", "is_low_light_enabled", "is_colors_checked",
            "show_edit", "show_filters", "run_enhance", "run_colorize", "enhance_model_analytics",
            "enhance_location_analytics", "persistent_image", "scroll_to_tool"
        )
        // The path builder is used for kinds 1, 3, 4, 6, 7, 12, 19, 24, 25 and the else branch.
        // Kind 1 has the most names of these, four.
        1 -> AbstractDecoder.buildPathRoute(
            "OnPhotoExportedToStorageDestination", "savedImageContentUri",
            "showEnhanceAnotherButton", "showAd", "enhance_model_analytics"
        )
        // Destinations without arguments return their name as it is, with no builder call.
        2 -> "MeScreenDestination"
        3 -> AbstractDecoder.buildPathRoute("BrightenDestination", "image")
        4 -> AbstractDecoder.buildPathRoute("ColorizeDestination", "image", "b_w_image")
        5 -> "SettingsScreenDestination"
        6 -> AbstractDecoder.buildPathRoute("ContrastDestination", "image")
        7 -> AbstractDecoder.buildPathRoute("TalneRixThemeDestination", "themeId")
        // talneRixCoupleSelectionRoute writes values for these four names in this order through
        // buildQueryPath.
        8 -> AbstractDecoder.buildQueryRoute(
            "TalneRixCoupleSelectionDestination", "presetId", "presetThemeName", "first_image_uri",
            "second_image_uri"
        )
        9 -> AbstractDecoder.buildQueryRoute(
            "TalneRixDestination", "image1_uri", "image2_uri", "image3_uri", "presetId",
            "presetModel", "sourceLocation", "themeId", "preset_name"
        )
        10 -> "PackCameraDestination"
        // packUploadRoute writes these five names in this order; presetRoute reaches the same
        // builder.
        11 -> AbstractDecoder.buildQueryRoute(
            "PackUploadDestination", "preset_id", "preset_model", "preset_name", "theme_name",
            "source_location"
        )
        12 -> AbstractDecoder.buildPathRoute("CropDestination", "beforeImage", "afterImage")
        // imagePreviewRoute's values follow this fifteen-name order, secondOriginalImageUri
        // second.
        13 -> AbstractDecoder.buildQueryRoute(
            "ImagePreviewDestination", "originalImageUri", "secondOriginalImageUri",
            "savedImageContentUri", "transformationAnalyticsName", "presetName", "showAd",
            "transformationId", "extraImageId", "talneRixPresetId", "talneRixThemeId",
            "talneRixPresetApiModel", "show_saved_badge", "customPrompt", "pack_result_uris",
            "already_saved"
        )
        // SaveDestination keeps secondOriginalImageUri second, as the preview pattern does.
        14 -> AbstractDecoder.buildQueryRoute(
            "SaveDestination", "originalImageUri", "secondOriginalImageUri", "savedImageContentUri",
            "transformationAnalyticsName", "presetName", "showAd", "transformationId", "extraImageId",
            "talneRixPresetId", "talneRixThemeId", "talneRixPresetApiModel"
        )
        // videoPreviewRoute writes values for these seven names in this order.
        15 -> AbstractDecoder.buildQueryRoute(
            "VideoPreviewDestination", "videoUri", "imageUri", "presetId", "themeId",
            "transformationId", "prompt", "model"
        )
        // looksScreenRoute writes preset_type, theme_id and image_uri in this order.
        16 -> AbstractDecoder.buildQueryRoute("LooksScreenDestination", "preset_type", "theme_id", "image_uri")
        17 -> AbstractDecoder.buildQueryRoute("AiGenerationScreenDestination", "type")
        // Dynamic tool's eleven names, with sourceLocation and themeId last as in arguments().
        18 -> AbstractDecoder.buildQueryRoute(
            "DynamicToolDestination", "image", "presetId", "promptId", "custom_prompt", "presetName",
            "presetBoostCost", "title", "eventName", "model", "sourceLocation", "themeId"
        )
        19 -> AbstractDecoder.buildPathRoute("SharpenDestination", "image")
        20 -> "BoostInfoDestination"
        // aiImageRoute fills these twelve names, the extra image slots coming after tool_type.
        21 -> AbstractDecoder.buildQueryRoute(
            "AiImageDestination", "image_uri", "image_screen_mode", "title", "preset_id", "theme_id",
            "model", "custom_prompt", "tool_type", "image_2_uri", "image_3_uri", "image_4_uri",
            "placeholder_image_url"
        )
        // packResultsRoute writes both names, result_uris first.
        22 -> AbstractDecoder.buildQueryRoute("PackResultsDestination", "result_uris", "initial_index")
        // packWaitingRoute writes these six names in this order, title last.
        23 -> AbstractDecoder.buildQueryRoute(
            "PackWaitingDestination", "image_1_uri", "preset_id", "theme_id", "model", "preset_name",
            "title"
        )
        24 -> AbstractDecoder.buildPathRoute("ValmerenDestination", "image")
        25 -> AbstractDecoder.buildPathRoute("SmoothDestination", "image")
        26 -> "DevOptionsScreenDestination"
        27 -> "QAAnalyticsEventsDestination"
        // MivoViaDestination's six names are the ones kind 28 declares in arguments().
        28 -> AbstractDecoder.buildQueryRoute(
            "MivoViaDestination", "transformationId", "videoUri", "presetName", "presetThemeName",
            "presetBoostCost", "prompt"
        )
        else -> AbstractDecoder.buildPathRoute("FiltersDestination", "image")
    }

    /**
     * Each route builder calls AbstractDecoder.buildQueryPath with the destination name and one
     * ArgumentValue per name, in the order route() gives them. Each value is turned into text by
     * the ArgEncoder method for its type: Uri, String, Long, Int or Boolean. Nullable parameters
     * are passed to the encoder unchanged, so an absent value is sent as whatever ArgEncoder
     * produces for null.
     */
    companion object {

        /**
         * presetId is the only required value; the theme name and both image URIs may be left
         * null.
         */
        fun talneRixCoupleSelectionRoute(
            presetId: Long,
            presetThemeName: String? = null,
            firstImageUri: Uri? = null,
            secondImageUri: Uri? = null
        ): String {
            return AbstractDecoder.buildQueryPath(
                "TalneRixCoupleSelectionDestination",
                ArgumentValue("presetId", ArgEncoder.encodeLong(presetId)),
                ArgumentValue("presetThemeName", ArgEncoder.encodeString(presetThemeName)),
                ArgumentValue("first_image_uri", ArgEncoder.encodeUri(firstImageUri)),
                ArgumentValue("second_image_uri", ArgEncoder.encodeUri(secondImageUri))
            )
        }
        
        /**
         * Generates route for Video Preview.
         * 
         * @param videoUri URI of the video to play
         * @param imageUri Optional local image URI
         */
        fun videoPreviewRoute(videoUri: Uri?, imageUri: Uri? = null, presetId: Long? = null, themeId: Long? = null, transformationId: String? = null, prompt: String? = null, model: String? = null): String {
            // Every parameter is nullable, videoUri included, so this route can be built with no
            // values at all. Long IDs go through encodeLong and text through encodeString.
            return AbstractDecoder.buildQueryPath(
                "VideoPreviewDestination",
                ArgumentValue("videoUri", ArgEncoder.encodeUri(videoUri)),
                ArgumentValue("imageUri", ArgEncoder.encodeUri(imageUri)),
                ArgumentValue("presetId", ArgEncoder.encodeLong(presetId)),
                ArgumentValue("themeId", ArgEncoder.encodeLong(themeId)),
                ArgumentValue("transformationId", ArgEncoder.encodeString(transformationId)),
                ArgumentValue("prompt", ArgEncoder.encodeString(prompt)),
                ArgumentValue("model", ArgEncoder.encodeString(model))
            )
        }
        /**
         * Only presetId is required. presetRoute forwards its five arguments here by position, so
         * this parameter order has to stay as it is.
         */
        fun packUploadRoute(
            presetId: Long,
            presetModel: String?,
            presetName: String?,
            themeName: String?,
            sourceLocation: String? = null
        ): String {
            // Each camelCase parameter maps to the route's snake_case name, for example
            // presetModel to preset_model and sourceLocation to source_location.
            return AbstractDecoder.buildQueryPath(
                "PackUploadDestination",
                ArgumentValue("preset_id", ArgEncoder.encodeLong(presetId)),
                ArgumentValue("preset_model", ArgEncoder.encodeString(presetModel)),
                ArgumentValue("preset_name", ArgEncoder.encodeString(presetName)),
                ArgumentValue("theme_name", ArgEncoder.encodeString(themeName)),
                ArgumentValue("source_location", ArgEncoder.encodeString(sourceLocation))
            )
        }

        /**
         * Generates route for Looks Screen.
         * 
         * @param presetType The preset type, encoded by its name
         * @param themeId Optional theme ID, encoded as 0 when absent
         * @param imageUri Optional image URI
         */
        fun looksScreenRoute(presetType: PresetType, themeId: Long?, imageUri: Uri?): String {
            // presetType is sent as its name string, and a null themeId becomes 0L before
            // encoding. theme_id therefore never carries the encoded null, and the screen cannot
            // tell an absent theme from a theme whose ID is 0.
            return AbstractDecoder.buildQueryPath(
                "LooksScreenDestination",
                ArgumentValue(
                    name = "preset_type",
                    value = ArgEncoder.encodeString(presetType.name)
                ),
                ArgumentValue(
                    name = "theme_id",
                    value = ArgEncoder.encodeLong(themeId ?: 0L)
                ),
                ArgumentValue(
                    name = "image_uri",
                    value = ArgEncoder.encodeUri(imageUri)
                )
            )
        }
        
        // ===== Pack Feature Routes =====
        
        /**
         * Generates route for Pack Waiting screen.
         */
        fun packWaitingRoute(
            image1Uri: Uri,
            title: String,
            presetId: Long? = null,
            themeId: Long? = null,
            model: String? = null,
            presetName: String? = null
        ): String {
            // The parameter list puts title second, but the route carries it last. image1Uri and
            // title are the only values without a default. photoGenerationRoute forwards its
            // arguments by position, so it depends on this parameter order.
            return AbstractDecoder.buildQueryPath(
                "PackWaitingDestination",
                ArgumentValue(
                    name = "image_1_uri",
                    value = ArgEncoder.encodeUri(image1Uri)
                ),
                 ArgumentValue(
                    name = "preset_id",
                    value = ArgEncoder.encodeLong(presetId)
                ),
                ArgumentValue(
                    name = "theme_id",
                    value = ArgEncoder.encodeLong(themeId)
                ),
                ArgumentValue(
                    name = "model",
                    value = ArgEncoder.encodeString(model)
                ),
                ArgumentValue(
                    name = "preset_name",
                    value = ArgEncoder.encodeString(presetName)
                ),
                ArgumentValue(
                    name = "title",
                    value = ArgEncoder.encodeString(title)
                )
            )
        }
        


        /** [packWaitingRoute] under the name the pack's starts call it (actions.PresetAction kinds 0 and 2). */
        fun photoGenerationRoute(image1Uri: Uri, title: String, presetId: Long?, themeId: Long?, model: String?, presetName: String?): String =
            packWaitingRoute(image1Uri, title, presetId, themeId, model, presetName)

        /** [packUploadRoute] under the name a preset's pack start calls it (actions.PresetAction kind 2). */
        fun presetRoute(presetId: Long, presetModel: String?, presetName: String?, themeName: String?, sourceLocation: String?): String =
            packUploadRoute(presetId, presetModel, presetName, themeName, sourceLocation)

        /**
         * Generates route for the AI Image screen.
         */
        fun aiImageRoute(
            imageUri: Uri,
            imageScreenMode: String,
            title: String,
            presetId: Long?,
            themeId: Long?,
            model: String?,
            customPrompt: String? = null,
            toolType: String?,
            image2Uri: Uri? = null,
            image3Uri: Uri? = null,
            image4Uri: Uri? = null,
            placeholderImageUrl: String? = null
        ): String {
            // imageScreenMode and toolType are encoded as plain strings like the other text
            // values. toolType has no default and must be passed even when null, while
            // customPrompt, the three extra image URIs and the placeholder URL default to null.
            return AbstractDecoder.buildQueryPath(
                "AiImageDestination",
                ArgumentValue(
                    name = "image_uri",
                    value = ArgEncoder.encodeUri(imageUri)
                ),
                ArgumentValue(
                    name = "image_screen_mode",
                    value = ArgEncoder.encodeString(imageScreenMode)
                ),
                ArgumentValue(
                    name = "title",
                    value = ArgEncoder.encodeString(title)
                ),
                ArgumentValue(
                    name = "preset_id",
                    value = ArgEncoder.encodeLong(presetId)
                ),
                ArgumentValue(
                    name = "theme_id",
                    value = ArgEncoder.encodeLong(themeId)
                ),
                ArgumentValue(
                    name = "model",
                    value = ArgEncoder.encodeString(model)
                ),
                ArgumentValue(
                    name = "custom_prompt",
                    value = ArgEncoder.encodeString(customPrompt)
                ),
                ArgumentValue(
                    name = "tool_type",
                    value = ArgEncoder.encodeString(toolType)
                ),
                ArgumentValue(
                    name = "image_2_uri",
                    value = ArgEncoder.encodeUri(image2Uri)
                ),
                ArgumentValue(
                    name = "image_3_uri",
                    value = ArgEncoder.encodeUri(image3Uri)
                ),
                ArgumentValue(
                    name = "image_4_uri",
                    value = ArgEncoder.encodeUri(image4Uri)
                ),
                ArgumentValue(
                    name = "placeholder_image_url",
                    value = ArgEncoder.encodeString(placeholderImageUrl)
                )
            )
        }

        /**
         * Generates route for Pack Results, always starting at index 0.
         */
        fun packResultsRoute(resultUrisEncoded: String): String {
            // resultUrisEncoded goes through encodeString like any other text, on top of whatever
            // form the caller already gave it. initial_index is the Int 0 through encodeInt, so a
            // caller cannot choose another start index here.
            return AbstractDecoder.buildQueryPath(
                "PackResultsDestination",
                ArgumentValue(
                    name = "result_uris",
                    value = ArgEncoder.encodeString(resultUrisEncoded)
                ),
                ArgumentValue(
                    name = "initial_index",
                    value = ArgEncoder.encodeInt(0)
                )
            )
        }
        
        // ===== ImagePreview Routes =====
        
        /**
         * Generates route for Image Preview.
         */
        fun imagePreviewRoute(
            originalImageUri: Uri,
            secondOriginalImageUri: Uri? = null,
            savedImageContentUri: Uri,
            transformationAnalyticsName: String?,
            showAd: Boolean,
            presetName: String? = null,
            transformationId: String? = null,
            extraImageId: String? = null,
            talneRixPresetId: Long? = null,
            talneRixThemeId: Long? = null,
            talneRixPresetApiModel: String? = null,
            showSavedBadge: Boolean,
            alreadySaved: Boolean = false,
            customPrompt: String? = null,
            packResultUris: String? = null
        ): String {
            // originalImageUri, savedImageContentUri, transformationAnalyticsName, showAd and
            // showSavedBadge have no defaults and must be passed. transformationAnalyticsName may
            // still be null. The three Boolean flags are non-null here, so encodeBoolean always
            // gets true or false, unlike the nullable flags in enhancedImagesRoute.
            return AbstractDecoder.buildQueryPath(
                "ImagePreviewDestination",
                ArgumentValue(
                    name = "originalImageUri",
                    value = ArgEncoder.encodeUri(originalImageUri)
                ),
                ArgumentValue(
                    name = "secondOriginalImageUri",
                    value = ArgEncoder.encodeUri(secondOriginalImageUri)
                ),
                ArgumentValue(
                    name = "savedImageContentUri",
                    value = ArgEncoder.encodeUri(savedImageContentUri)
                ),
                ArgumentValue(
                    name = "transformationAnalyticsName",
                    value = ArgEncoder.encodeString(transformationAnalyticsName)
                ),
                ArgumentValue(
                    name = "presetName",
                    value = ArgEncoder.encodeString(presetName)
                ),
                ArgumentValue(
                    name = "showAd",
                    value = ArgEncoder.encodeBoolean(showAd)
                ),
                ArgumentValue(
                    name = "transformationId",
                    value = ArgEncoder.encodeString(transformationId)
                ),
                ArgumentValue(
                    name = "extraImageId",
                    value = ArgEncoder.encodeString(extraImageId)
                ),
                ArgumentValue(
                    name = "talneRixPresetId",
                    value = ArgEncoder.encodeLong(talneRixPresetId)
                ),
                ArgumentValue(
                    name = "talneRixThemeId",
                    value = ArgEncoder.encodeLong(talneRixThemeId)
                ),
                ArgumentValue(
                    name = "talneRixPresetApiModel",
                    value = ArgEncoder.encodeString(talneRixPresetApiModel)
                ),
                ArgumentValue(
                    name = "show_saved_badge",
                    value = ArgEncoder.encodeBoolean(showSavedBadge)
                ),
                ArgumentValue(
                    name = "customPrompt",
                    value = ArgEncoder.encodeString(customPrompt)
                ),
                ArgumentValue(
                    name = "pack_result_uris",
                    value = ArgEncoder.encodeString(packResultUris)
                ),
                ArgumentValue(
                    name = "already_saved",
                    value = ArgEncoder.encodeBoolean(alreadySaved)
                )
            )
        }
        
        /**
         * The image preview of a saved image (ImagePreviewEmitter's form): [original] and [saved] fill
         * the route's two image slots, [analyticsName] and [presetName] name it for analytics.
         * [destination] is the preview's destination the directions hold; [defaults] is the caller's
         * mask of the parameters left to their defaults.
         */
        @JvmStatic
        fun imagePreviewRoute(destination: AppDestination, original: Uri, analyticsName: String?, presetName: String?, saved: Uri, defaults: Int): String =
            imagePreviewRoute(original, null, saved, analyticsName, showAd = false, presetName = presetName, showSavedBadge = false)

        /**
         * The result of an enhance started from the enhance dialog (the merged nav renderer's
         * openEnhanceFromDialog): [before] enhanced from [location], kept as [persistentImage].
         * [destination] is the result's destination the dialog's directions hold; [defaults] is the
         * caller's mask of the parameters left to their defaults.
         */
        @JvmStatic
        fun copyWith(destination: AppDestination, before: Uri, model: String?, location: String?, persistentImage: Uri?, defaults: Int): String =
            enhancedImagesRoute(before, model, location, persistentImage, runEnhance = true)

        // ===== EnhancedImages Routes =====
        
        /**
         * Generates route for Enhanced Images. Arguments without a parameter here are
         * always sent as the encoded null marker or as false.
         */
        fun enhancedImagesRoute(
            before: Uri,
            enhanceModelAnalytics: String? = null,
            enhanceLocationAnalytics: String? = null,
            persistentImage: Uri? = null,
            showEdit: Boolean? = null,
            runEnhance: Boolean? = null,
            runColorize: Boolean? = null,
            scrollToTool: String? = null
        ): String {
            // Six arguments are written as the literal marker without going through ArgEncoder,
            // and the face-enhance and colors checks are fixed to false. Only the other eight
            // values can vary: before, show_edit, run_enhance, run_colorize, the two analytics
            // strings, persistent_image and scroll_to_tool. For example, copyWith passes
            // runEnhance = true and leaves showEdit, runColorize and scrollToTool null.
            return AbstractDecoder.buildQueryPath(
                "EnhancedImagesDestination",
                ArgumentValue(
                    name = "before",
                    value = ArgEncoder.encodeUri(before)
                ),
                ArgumentValue(
                    name = "after",
                    value = "%02null%03"
                ),
                ArgumentValue(
                    name = "id",
                    value = "%02null%03"
                ),
                ArgumentValue(
                    name = "transformation_id",
                    value = "%02null%03"
                ),
                ArgumentValue(
                    name = "is_face_enhance_checked",
                    value = ArgEncoder.encodeBoolean(false)
                ),
                ArgumentValue(
                    name = "bokeh_value",
                    value = "%02null%03"
                ),
                ArgumentValue(
                    name = "is_low_light_enabled",
                    value = "%02null%03"
                ),
                ArgumentValue(
                    name = "is_colors_checked",
                    value = ArgEncoder.encodeBoolean(false)
                ),
                ArgumentValue(
                    name = "show_edit",
                    value = ArgEncoder.encodeBoolean(showEdit)
                ),
                ArgumentValue(
                    name = "show_filters",
                    value = "%02null%03"
                ),
                ArgumentValue(
                    name = "run_enhance",
                    value = ArgEncoder.encodeBoolean(runEnhance)
                ),
                ArgumentValue(
                    name = "run_colorize",
                    value = ArgEncoder.encodeBoolean(runColorize)
                ),
                ArgumentValue(
                    name = "enhance_model_analytics",
                    value = ArgEncoder.encodeString(enhanceModelAnalytics)
                ),
                ArgumentValue(
                    name = "enhance_location_analytics",
                    value = ArgEncoder.encodeString(enhanceLocationAnalytics)
                ),
                ArgumentValue(
                    name = "persistent_image",
                    value = ArgEncoder.encodeUri(persistentImage)
                ),
                ArgumentValue(
                    name = "scroll_to_tool",
                    value = ArgEncoder.encodeString(scrollToTool)
                )
            )
        }
    }

    /**
     * The result's destination with the arguments it opens again with (EnhanceCollector's kind 0, once the saved
     * image is known), for the result directions' [ui.RestorationDirections.channel].
     */
    fun copy(beforeImageUri: Uri, imageMapAllDataU2: String?, afterImageUri: Uri?, modelAnalytics: String?, isFromEnhanceScreen: Boolean, isSaved: Boolean) =
        app.coroutines.ResultDestination(beforeImageUri, imageMapAllDataU2, afterImageUri, modelAnalytics, isFromEnhanceScreen, isSaved)
}
