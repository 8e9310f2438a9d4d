package app.media

import app.mescreen.SelectionEvent
import ui.model.MeContentUiModel

/**
 * What a thumbnail of the Me grid asks for: open a downloaded item, start selection on a long
 * press, show a failed item's error, retry a failed generation. The Me screen's onEvent gets them
 * beside its other selection events.
 */
sealed class MediaIntent : SelectionEvent() {
    abstract val item: MeContentUiModel

    data class Open(override val item: MeContentUiModel) : MediaIntent()

    data class StartSelection(override val item: MeContentUiModel) : MediaIntent()

    data class ShowError(override val item: MeContentUiModel) : MediaIntent()

    data class Retry(override val item: MeContentUiModel) : MediaIntent()
}
