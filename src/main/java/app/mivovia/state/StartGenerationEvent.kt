package app.mivovia.state

/** An AI video generation started: its estimated duration, and the time it started (null: now). */
data class StartGenerationEvent(val estimatedDurationMs: Int, val startTimestamp: Long? = null)
