/*
 * Event that carries a chosen ThumbnailCache item as a FilterEvent.
 */
package app.background.tasks

import app.drawing.FilterEvent

data class ChooseControl(val controlItem: ThumbnailCache) : FilterEvent()
