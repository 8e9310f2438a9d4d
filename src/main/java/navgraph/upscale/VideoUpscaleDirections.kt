package navgraph.upscale

import android.net.Uri

/** Where the video upscale steps go next, by the routes of the tree's destination specs. */
class VideoUpscaleDirections(private val navigate: (String) -> Unit) {
    /** The trimmed clip (the whole of it, from 0 to [durationMs]) to its confirmation. */
    fun navigateToUpscale(videoUri: Uri, durationMs: Long) =
        navigate(app.navigation.DestinationSpec.videoUpscaleConfirmationRoute(videoUri, 0L, durationMs))

    fun navigateToProgress(videoUri: Uri, durationMs: Long) =
        navigate("VideoUpscaleDestination?videoUri=${Uri.encode(videoUri.toString())}&videoDurationSeconds=${durationMs / 1000}")
}
