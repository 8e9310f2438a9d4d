package app.contrast.save

/**
 * What a transformation run reports while it goes: the start of its loader, the prepared input,
 * the start on the server, its result or its error.
 */
abstract class ResultEvent

/** The steps of a run that only analytics takes note of. */
abstract class AnalyticsEvent : ResultEvent()

/** The result file was downloaded; the saved entry is updated next. */
internal data class ResultReceived(val prompt: String?) : AnalyticsEvent()

/** The input file reached the server. */
internal data object Uploaded : AnalyticsEvent()

/** The server started processing; its status is polled from now on. */
internal data object ProcessingStarted : AnalyticsEvent()

/** A failed run starts again with its uploaded input. */
internal data class Restarted(val prompt: String?) : AnalyticsEvent()
