package homenav

import app.mediapicker.mediaPickerRoute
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
            mediaPickerRoute(count, feature, location, checkFaceSize, contentType = mediaType),
        ) { _: Any? -> }

    /** The same navigator, as home's entry names it. */
    val navigator get() = navigationChannel

    /** The AI style's destination, whose route home's entry builds for a picked photo. */
    val destination get() = app.navigation.destination.EnhancedDestination(12)

    /** The channel it navigates by (BackgroundTask kind 28's name). */
    val channel get() = navigationChannel
}
