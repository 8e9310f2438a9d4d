package app.prompt

/** Cleans a prompt of the remote config's blocked words (BackgroundTask kind 12, the blocked-word dialog's "remove"). */
object PromptSanitizer {
    /**
     * [input] without its words that hold a word of [blockedWords] (ignoring case, as the Generate check
     * ThrottledAction kind 1 finds them, so "Nude," goes too), the rest in order.
     */
    @JvmStatic
    fun removeBlockedWords(input: String, blockedWords: Collection<String>): String =
        input.split(" ").filterNot { word -> blockedWords.any { word.contains(it, ignoreCase = true) } }
            .joinToString(" ")
}
