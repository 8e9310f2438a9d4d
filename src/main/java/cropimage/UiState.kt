package cropimage

/** States of the crop screen. */
internal sealed class UiState

/** The image could not be loaded. */
internal object UiStateError : UiState()

/** Cropping has started. */
internal object UiStateReady : UiState()

/** Cropping failed; the screen stays as it was. */
internal object UiStateIdle : UiState()
