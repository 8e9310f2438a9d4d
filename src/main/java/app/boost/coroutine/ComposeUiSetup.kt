package app.boost.coroutine

/**
 * Small shared helpers that several generated and UI files call. The generated JSON adapters
 * build their toString text through buildString.
 */
object ComposeUiSetup {
    /** Returns text, built in a StringBuilder of the given capacity. */
    @JvmStatic
    fun buildString(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
