package app.extractor

/** A seeker that finds the byte position of a timestamp in a peeked window of the input (app.dispatch6.Dispatcher kind 12). */
interface TimestampSearcher {
    fun searchForTimestamp(input: InputSource, targetTimestamp: Long): SeekResult

    fun onSeekFinished()
}
