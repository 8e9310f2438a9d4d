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

    /** A new interaction source, remembered in the slot just read (remember { MutableInteractionSource() }). */
    @JvmStatic
    fun createInteractionSource(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** Same as [createInteractionSource]; the name the panel lambdas call. */
    @JvmStatic
    fun newInteractionSource(composer: androidx.compose.runtime.Composer) = createInteractionSource(composer)
}
