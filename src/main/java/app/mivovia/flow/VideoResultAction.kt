package app.mivovia.flow

/** What the user does on the AI video result (the result screen hands it to its entry). */
sealed interface VideoResultAction {
    /** Save the video to the device. */
    data object Save : VideoResultAction

    /** Edit the prompt and make another video. */
    data object Regenerate : VideoResultAction

    /** Leave the result. */
    data object Close : VideoResultAction
}
