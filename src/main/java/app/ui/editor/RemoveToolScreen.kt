package app.ui.editor

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    var brushBarShown by remember { mutableStateOf(true) }
    MaskToolScreen(
        { image.value }, { brush.value }, { viewModel.onEvent(BrushProgressChangedEvent(it)) },
        { viewModel.onEvent(OnMaskGenerated(it, tool.value)) }, onClose, { viewModel.onEvent(ContinueEvent.INSTANCE) },
        composable(ToolContentHolder.removeToolContent),
        brushBar = {
            // The tree's brush-size bar (ToolbarLambda kind 0: MessagingUtils.BrushSizeSlider) at the image's left edge.
            ToolbarLambda(
                brush.value, { size: Float -> viewModel.onEvent(BrushProgressChangedEvent(size)) }, Modifier.align(Alignment.CenterStart),
                brushBarShown, {}, {}, 0,
            ).invoke(currentComposer, 0)
        },
    ) {
        if (processing.value) LinearProgressIndicator()
        // The tree's tool panel (ToolbarLambda kind 1: AppUtils.ItemGridPanel): the tools, then the
        // brush size, whose tap shows or hides the brush-size bar.
        ToolbarLambda(
            { brushBarShown = !brushBarShown }, brush.value, !processing.value, viewModel.tools, tool.value,
            { chosen: Any? -> viewModel.onEvent(ChooseTool(chosen as GridLayoutResult)) }, 0,
        ).invoke(currentComposer, 0)
    }
}
