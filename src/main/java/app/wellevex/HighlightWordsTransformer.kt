/*
 * Recolors the prompt for display, each space-separated word red if its root-locale lowercase form
 * is in highlightWords and white otherwise.
 */
package app.wellevex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.Locale

import app.aigeneration.AiGenerationScreenState

class HighlightWordsTransformer(
    val target: AiGenerationScreenState,
    val highlightWords: Set<String>
) : VisualTransformation {
    /**
     * Builds from target.promptText.text, not the text argument, and maps offsets one to one;
     * splitting on single spaces and rejoining with one space keeps the length, so "a  b" becomes
     * "a", "", "b" and back to "a  b".
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val annotatedBuilder = AnnotatedString.Builder()
        val words = target.promptText.text.split(" ")
        for ((index, word) in words.withIndex()) {
            // Only lowercase set entries can match: "Cat" matches "cat", while "cat," does not.
            val expected = word.lowercase(Locale.ROOT)
            // Words from the highlight set get a different color than the rest.
            val color = if (highlightWords.contains(expected)) Color.Red else Color.White
            val styleIndex = annotatedBuilder.pushStyle(
                SpanStyle(color = color)
            )
            try {
                annotatedBuilder.append(word)
            } finally {
                // Popping in finally keeps the style stack balanced even if append throws.
                annotatedBuilder.pop(styleIndex)
            }
            if (index != words.lastIndex) {
                annotatedBuilder.append(" ")
            }
        }
        return TransformedText(
            annotatedBuilder.toAnnotatedString(),
            OffsetMapping.Identity
        )
    }
}
