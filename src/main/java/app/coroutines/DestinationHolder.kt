package app.coroutines

/** The result screen's [destination] as it shows now, and the [channel] that opens another. */
class DestinationHolder(val channel: DestinationChannel, val destination: ResultDestination)
