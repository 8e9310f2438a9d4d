package app.editor

/** The editor's back, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object EditorBackClick
