package homenav

import android.net.Uri
import app.destinations.AppDestination
import app.navigation4.NavDestinationSender

/**
 * Home's own navigator (the Dagger module's home navigator): the media picker sheet for a tool,
 * sent through the app's [navigationChannel].
 */
class HomeDirections(@JvmField val navigationChannel: NavDestinationSender) {
    /** How its routes' arguments are written, and the channel it navigates by (TalneRixHomeViewModel's names). */
    val argEncoder get() = encoding.ArgEncoder
    val verificationUtil get() = navigationChannel

    /**
     * The media picker for [feature] from [location]: [checkFaceSize] for tools that need a face,
     * [count] photos, [mediaType] "IMAGE" or "VIDEO".
     */
    fun openMediaPicker(feature: String, location: String, checkFaceSize: Boolean, count: Int, mediaType: String) =
        navigationChannel.navigate(
            mediaPickerRoutes.mediaPickerRoute(count, feature, location, checkFaceSize, mediaType),
        ) { _: Any? -> }

    /** The same navigator, as home's entry names it. */
    val navigator get() = navigationChannel

    /** The AI style's destination, whose route home's entry builds for a picked photo. */
    val destination get() = app.navigation.destination.EnhancedDestination(12)

    /** The media picker's destination, whose route home's entry builds for a tool (the first commit's ScreenDestination, as the permission rationale's). */
    val mediaPickerRoutes get() = app.navigation2.ScreenDestination(3)

    /** The same navigator, as home's intent handler names it (the settings icon opens SettingsScreenDestination on it). */
    val navController get() = navigationChannel

    /** The channel it navigates by (BackgroundTask kind 28's name). */
    val channel get() = navigationChannel

    /**
     * A generated video's preview (ActionRunner kind 10 for a saved video, kind 11 for a finished one): [resultUri] played
     * over its [sourceUri] with the preset and theme it was made with. [themeName] and [presetName] are not in its route.
     */
    fun openImageResult(sourceUri: Uri, resultUri: Uri, themeId: Long?, themeName: String?, prompt: String?, presetId: Long?, presetName: String?) =
        navigationChannel.navigate(
            AppDestination.videoPreviewRoute(resultUri, sourceUri, presetId, themeId, prompt = prompt),
        ) { _: Any? -> }

    /**
     * A saved image's preview (ActionRunner kind 10): [resultUri] over its one or two originals, already saved and
     * marked so, with the look it was made with; [packResultUris] the other results of a pack. [themeName] is not in
     * its route.
     */
    fun openComparison(
        sourceUri: Uri,
        secondSourceUri: Uri?,
        themeId: Long?,
        themeName: String?,
        resultUri: Uri,
        prompt: String?,
        presetName: String?,
        packResultUris: String?,
    ) = navigationChannel.navigate(
        AppDestination.imagePreviewRoute(
            sourceUri, secondSourceUri, resultUri, null, showAd = false, presetName = presetName, talneRixThemeId = themeId,
            showSavedBadge = true, alreadySaved = true, customPrompt = prompt, packResultUris = packResultUris,
        ),
    ) { _: Any? -> }
}
