package app.enhance.callbacks

/** What runs when an enhance may start (ScreenEventHandler kind 1, through EnhanceAction): told whether it is [enabled]. */
fun interface EnhanceAvailableHandler {
    fun onEnhanceAvailable(enabled: Boolean)
}
