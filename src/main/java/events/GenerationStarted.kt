package events

/** An AI avatar generation's result arrived and the next one may start (the screen's loader ends). */
object GenerationStarted
