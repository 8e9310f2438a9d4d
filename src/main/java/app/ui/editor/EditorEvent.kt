package app.ui.editor

import app.drawing.FilterEvent

/** The remove tool's outcome, sent on the same channel as its other events. */
abstract class EditorEvent : FilterEvent()
