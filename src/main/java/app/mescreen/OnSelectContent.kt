/*
 * Selection event carrying a list of content items rather than one.
 */
package app.mescreen

import ui.model.MeContentUiModel

data class OnSelectContent(
    val items: List<MeContentUiModel>,
) : SelectionEvent()
