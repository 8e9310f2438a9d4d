package app.saved

/** The share screen's way on to its next screen (ScreenEventHandler kind 7). */
object OpenNavigation : BaseHolder()
