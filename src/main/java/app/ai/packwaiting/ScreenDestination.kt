package app.ai.packwaiting

/** A screen's destination as SwitchedFunction's kinds 10 and 28 read it: the [provider] of its routes (a RouteHolder, VideoDirections). */
interface ScreenDestination {
    val provider: Any?

    /** Its navigator and its opening of a feature, as BackgroundTask kinds 24 (the paywall) and 26 ("ai_video") call them. */
    val navigator: Any?

    fun open(feature: String)

    /** Its navigator (a TalneRixNavigator) and toaster, as ChangeImageAction (the dynamic tool's change-image dialog) reads them. */
    val directions: Any?

    val toaster: Any?

    /**
     * The two holders that ToolActionTask's kinds read: kind 9's purchase navigator (primary) and premium status
     * (secondary), kind 6's purchase navigator (secondary).
     */
    val primary: Any?
    val secondary: Any?

    /** Logs the event [name] (ToolActionTask kind 0: "save_<title>_high_quality"). */
    fun trackEvent(name: String)
}
