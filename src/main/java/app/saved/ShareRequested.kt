package app.saved

/** The share screen's Share (ScreenEventHandler kind 7). */
object ShareRequested : BaseHolder()
