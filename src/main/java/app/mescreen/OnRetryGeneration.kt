/*
 * Selection event asking to retry generation for one content item.
 */
package app.mescreen

import ui.model.MeContentUiModel

data class OnRetryGeneration(val item: MeContentUiModel) : SelectionEvent()
