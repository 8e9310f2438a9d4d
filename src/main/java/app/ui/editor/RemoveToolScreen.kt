package app.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.drawing.BrushProgressChangedEvent
import app.drawing.ContinueEvent
import app.drawing.MaskToolScreen
import app.editor.composable

/**
 * The remove-object tool on its view model: the chosen brush (erase paints what the inpainter
 * removes, restore paints the original back, move only looks) over the current result.
 */
@Composable
fun RemoveToolScreen(viewModel: EditorViewModel, onClose: () -> Unit) {
    val image = viewModel.maskFlow.collectAsState()
    val tool = viewModel.selectedToolFlow.collectAsState()
    val brush = viewModel.brushSizeFlow.collectAsState()
    val processing = viewModel.processingFlow.collectAsState()
    MaskToolScreen(
        { image.value }, { brush.value }, { viewModel.onEvent(BrushProgressChangedEvent(it)) },
        { viewModel.onEvent(OnMaskGenerated(it, tool.value)) }, onClose, { viewModel.onEvent(ContinueEvent.INSTANCE) },
        composable(ToolContentHolder.removeToolContent),
    ) {
        if (processing.value) LinearProgressIndicator()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            viewModel.tools.forEach {
                FilterChip(it == tool.value, { viewModel.onEvent(ChooseTool(it)) }, { Text(it.name) })
            }
        }
    }
}
