package app.background.tasks

/**
 * Loading states that the smooth screen shows.
 */
sealed class SmoothPreviewUiEvent {
    object InitiateLoading : SmoothPreviewUiEvent()
    object ImageLoadError : SmoothPreviewUiEvent()
    object Ready : SmoothPreviewUiEvent()
}
