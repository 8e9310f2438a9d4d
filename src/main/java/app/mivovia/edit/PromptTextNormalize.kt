package app.mivovia.edit

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A prompt as the regenerate dialog (EditIntentHandler kind 2) sends it again, under the name it calls it
 * (`PromptText.normalize`; the tree's PromptText is the text field's value): [input] without [forbiddenWords]
 * (whole words, any case), its runs of whitespace collapsed to one space and trimmed; e.g. words ["cat", "dog"]
 * and "A Cat  and dog." give "A and .".
 */
fun TextFieldValue.Companion.normalize(input: String, forbiddenWords: Collection<String>): String? {
    val pattern = "\\b(${forbiddenWords.joinToString("|") { Regex.escape(it) }})\\b"
    val withoutWords = Regex(pattern, RegexOption.IGNORE_CASE).replace(input, "")
    return Regex("\\s+").replace(withoutWords, " ").trim()
}
