package app.editor

/** The editor's share, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object EditorShareClick
