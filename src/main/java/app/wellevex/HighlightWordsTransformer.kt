package app.wellevex

import java.util.Locale

import app.aigeneration.AiGenerationScreenState

/**
 * Colors each prompt word by whether its lowercase form is in highlightWords. Entries in the set
 * must be lowercase to match, and "cat," never matches "cat".
 */
class HighlightWordsTransformer(
    val target: AiGenerationScreenState,
    val highlightWords: Set<String>
) : e5.e0_2 {
    override fun a(it: z4.g_2): e5.b0_2 {
        val annotatedBuilder = z4.d_2()
        // split(" ") keeps empty pieces, so "a  b" becomes ["a", "", "b"] and is rejoined as "a
        // b". The text keeps its length, and an empty prompt gives one empty word.
        val words = target.prompt.a.b.split(" ")
        for ((index, word) in words.withIndex()) {
            val expected = word.lowercase(Locale.ROOT)
            // Words from the highlight set get a different color than the rest.
            val color = if (highlightWords.contains(expected)) v3.r_2.f else v3.r_2.i
            val styleIndex = annotatedBuilder.f(
                z4.g0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
            )
            try {
                annotatedBuilder.a(word)
            } finally {
                annotatedBuilder.e(styleIndex)
            }
            if (index != words.lastIndex) {
                annotatedBuilder.a(" ")
            }
        }
        return e5.b0_2(
            annotatedBuilder.g(),
            e5.n_2.a
        )
    }
}
