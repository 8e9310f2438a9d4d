// The AI generation screen's prompt field decoration (kind 3): the field's text on the prompt box's padding, with
// the hint under it while the prompt is empty.
package a10

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aigeneration.AiGenerationScreenState
import app.support.composeIn
import tap.photo.boost.restoration.R

class g_2(
    private val kind: Int,
    private val state: AiGenerationScreenState,
    private val interactionSource: MutableInteractionSource,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        Box(Modifier.fillMaxWidth().padding(12.dp)) {
            if (state.promptText.text.isEmpty()) {
                Text(stringResource(R.string.type_anything_to_generate_art), color = Color.Gray, fontSize = 13.sp)
            }
            (innerTextField as @Composable () -> Unit)()
        }
    }
}
