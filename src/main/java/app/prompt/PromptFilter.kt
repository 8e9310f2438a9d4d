package app.prompt

/**
 * Cleans a typed prompt of the remote config's forbidden words before the AI video is made again
 * (actions.PresetAction kind 4, the regenerate of the AI video result, as MivoViaNavEntry's
 * prepareRegenerateArguments cleans it): each forbidden word goes as a whole word, ignoring case;
 * then runs of whitespace become one space and the ends are trimmed.
 */
object PromptFilter {
    @JvmStatic
    fun filter(prompt: String, forbiddenWords: Collection<String>): String? {
        val pattern = "\\b(${forbiddenWords.joinToString("|") { Regex.escape(it) }})\\b"
        val withoutWords = Regex(pattern, RegexOption.IGNORE_CASE).replace(prompt, "")
        return Regex("\\s+").replace(withoutWords, " ").trim()
    }
}
