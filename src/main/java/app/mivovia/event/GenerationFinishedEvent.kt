package app.mivovia.event

/** Sent when an AI video generation ends, done or failed: the screens read the usage counters again. */
object GenerationFinishedEvent
