package app.saved

/** The share screen's Back (ScreenEventHandler kind 7). */
object BackPressed : BaseHolder()
