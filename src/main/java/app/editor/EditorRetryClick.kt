package app.editor

/** The editor's retry, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object EditorRetryClick
