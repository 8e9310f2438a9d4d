package videoresult

/** What the user does on the video upscale result (its screen hands it to the result's handler). */
sealed interface UpscaleResultAction {
    data object Back : UpscaleResultAction
    data object Save : UpscaleResultAction
    data object Share : UpscaleResultAction

    /** Upscale another video: the media picker for a video. */
    data object UpscaleAnother : UpscaleResultAction
}
