// The AI generation screen's prompt field decoration (kind 3): the field's text on the prompt box's padding, with
// the hint under it while the prompt is empty (GenerateInputContent).
package a10

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.aigeneration.AiGenerationScreenState
import app.support.composeIn
import app.wellevex.GenerateContentCache
import androidx.compose.runtime.currentComposer

class g_2(
    private val kind: Int,
    private val state: AiGenerationScreenState,
    private val interactionSource: MutableInteractionSource,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        Box(Modifier.fillMaxWidth().padding(12.dp)) {
            if (state.promptText.text.isEmpty()) {
                GenerateContentCache.content.invoke(currentComposer, 0)
            }
            (innerTextField as @Composable () -> Unit)()
        }
    }
}
