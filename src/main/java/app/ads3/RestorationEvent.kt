package app.ads3

/** An event the enhance view model sends to its screen once. */
interface RestorationEvent

/** A failure before the run could start on the server (no photo, no restoration data). */
class AdException(message: String, val code: Int) : Exception(message)
