package merge

/** The merge screen's event: the blend has started (the screen shows its loader). */
object LoadingStarted
