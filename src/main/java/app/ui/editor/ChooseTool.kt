/*
 * Editor event that carries the tool the user picked.
 */
package app.ui.editor

import app.drawing.FilterEvent

data class ChooseTool(
    val tool: GridLayoutResult,
) :
    FilterEvent()
