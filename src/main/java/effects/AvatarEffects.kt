package effects

/** The AI avatar screen's loader starts; it runs about [loaderDurationMs]. */
data class LoadingStartedAction(val loaderDurationMs: Int)

/** A failed AI avatar generation was reported to the user (the loader ends). */
object ErrorAcknowledged
