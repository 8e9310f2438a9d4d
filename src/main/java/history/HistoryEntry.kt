package history

/** An entry of a history list: when it happened (epoch millis, or null when unknown) and what it says. */
class HistoryEntry(val timestamp: Long?, private val text: String) {
    fun displayText(): String = text
}
