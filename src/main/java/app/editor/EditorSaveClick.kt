package app.editor

/** The editor's save, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object EditorSaveClick
