package app.ai.packwaiting

/** A screen's destination as SwitchedFunction's kinds 10 and 28 read it: the [provider] of its routes (a RouteHolder, VideoDirections). */
interface ScreenDestination {
    val provider: Any?
}
