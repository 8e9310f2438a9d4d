package app.saved

/** A failure the share screen reports (ScreenEventHandler kind 7), with its [error]. */
class ErrorOccurred(@JvmField val error: Throwable?) : BaseHolder()
