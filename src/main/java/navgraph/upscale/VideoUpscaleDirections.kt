package navgraph.upscale

import android.net.Uri

/** Where the video upscale steps go next, by the routes of the tree's destination specs. */
class VideoUpscaleDirections(private val navigate: (String) -> Unit) {
    fun navigateToConfirmation(videoUri: Uri, startPositionMs: Long, endPositionMs: Long) =
        navigate(app.navigation.DestinationSpec.videoUpscaleConfirmationRoute(videoUri, startPositionMs, endPositionMs))

    fun navigateToUpscale(videoUri: Uri, durationMs: Long) =
        navigate("VideoUpscaleDestination?videoUri=${Uri.encode(videoUri.toString())}&videoDurationSeconds=${durationMs / 1000}")
}
