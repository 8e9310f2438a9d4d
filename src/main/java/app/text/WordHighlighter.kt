/*
 * Builds a colored copy of a fixed text for a Compose visual transformation, giving words found in
 * highlightWords one color and all other words another. filter works from the text given at
 * construction rather than from its argument.
 */
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import java.util.Locale

internal class WordHighlighter(private val text: String, private val highlightWords: Set<String>) : VisualTransformation {

    // Colors each word of the stored text depending on whether it is one of the highlighted words
    override fun filter(it: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder()
        // Splitting on single spaces keeps empty pieces for runs of spaces. Re-adding one space
        // between the pieces rebuilds text character for character, so OffsetMapping.Identity
        // shifts no offsets.
        val words = text.split(" ")
        words.forEachIndexed { index, word ->
            val lowercase = word.lowercase(Locale.ROOT)
            val color = if (highlightWords.contains(lowercase)) p0.q_2.f else p0.q_2.i
            builder.withStyle(SpanStyle(color = color)) {
                append(word)
            }
            if (index != words.lastIndex) {
                builder.append(" ")
            }
        }
        return TransformedText(builder.toAnnotatedString(), OffsetMapping.Identity)
    }
}
