package app.welratro

import app.avatar.preview.WelraTroPreviewState

/** A tap on the preview: hands the shown preview state to the screen's handler. */
data class PreviewIntent(val previewState: WelraTroPreviewState)
