package app.boost.coroutine

/**
 * Shared string helpers of the app's generated code.
 */
object ComposeUiSetup {
    /** The text, built in a buffer of the given capacity (the generated adapters' toString). */
    @JvmStatic
    fun d(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    /** Same as [d]; the name the other generated adapters call. */
    @JvmStatic
    fun buildString(capacity: Int, text: String): String = d(capacity, text)
}
