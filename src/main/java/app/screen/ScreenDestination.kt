package app.screen

/** A screen's host as ActionRunner's kinds 14 and 17 read it: what it shows messages and navigates with. */
interface ScreenDestination {
    val toaster: Any
}
