// A click of the AI generation screen (kind 1): Generate, handed to the screen's intents as OnGenerateClick with
// whether the prompt holds one of the blocked words.
package d10

import app.aigeneration.AiGenerationScreenState
import app.wellevex.OnGenerateClick
import java.util.Locale

class a_2(
    private val kind: Int,
    private val blockedWords: Set<*>,
    private val state: AiGenerationScreenState,
    private val onIntent: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val blocked = state.promptText.text.split(" ").any { blockedWords.contains(it.lowercase(Locale.ROOT)) }
        (onIntent as (Any?) -> Unit).invoke(OnGenerateClick(blocked))
    }
}
