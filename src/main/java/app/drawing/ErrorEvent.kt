package app.drawing

/** A tool's Apply failed (MediaStoreQuery kinds 1, 2, 3 and 5 send it): the screen shows the error and closes. */
object ErrorEvent
