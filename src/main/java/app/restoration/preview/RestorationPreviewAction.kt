package app.restoration.preview

import app.restoration.mode.PreviewMode

/** What the user does on the restoration preview. */
sealed interface RestorationPreviewAction {
    data object Back : RestorationPreviewAction

    data object Save : RestorationPreviewAction

    data class ChangeMode(val mode: PreviewMode) : RestorationPreviewAction

    data class MoveSplit(val fraction: Float) : RestorationPreviewAction
}
