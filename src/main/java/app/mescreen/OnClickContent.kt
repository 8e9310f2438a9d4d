/*
 * Selection event for tapping one item, flagged as video or not.
 */
package app.mescreen

import ui.model.MeContentUiModel

data class OnClickContent(val item: MeContentUiModel, val isVideo: Boolean) : SelectionEvent()
