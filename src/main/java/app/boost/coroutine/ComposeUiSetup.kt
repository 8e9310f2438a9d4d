package app.boost.coroutine

/**
 * Shared string and remember helpers of the app's generated code.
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

    /** Same as [createInteractionSource]; the name ComposeBlockLambda calls. */
    @JvmStatic
    fun rememberInteractionSource(composer: androidx.compose.runtime.Composer) = createInteractionSource(composer)

    /** Opens the groups [outerKey] and [innerKey] (the caller ends both) and reads the slot remembered in them. */
    @JvmStatic
    fun startGroupsAndRemember(outerKey: Int, innerKey: Int, composer: androidx.compose.runtime.Composer): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }
}
