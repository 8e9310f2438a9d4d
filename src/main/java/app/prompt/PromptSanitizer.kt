package app.prompt

import java.util.Locale

/** Cleans a prompt of the remote config's blocked words (BackgroundTask kind 12, the blocked-word dialog's "remove"). */
object PromptSanitizer {
    /** [input] without its words that [blockedWords] holds (compared in lower case), the rest in order. */
    @JvmStatic
    fun removeBlockedWords(input: String, blockedWords: Collection<String>): String =
        input.split(" ").filterNot { blockedWords.contains(it.lowercase(Locale.ROOT)) }.joinToString(" ")
}
