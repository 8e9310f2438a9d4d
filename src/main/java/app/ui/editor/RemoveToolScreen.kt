package app.ui.editor

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.beforeafter.ToolUiComponents
import app.dispatch7.SwitchedFunction
import app.editor.ToolScreenScaffold
import app.editor.composable
import app.ui.compose.CallbackAdapter
import app.ui.gallery.DispatchingLambda
import app.ui2.GraphicsLayerLambda
import app.util4.ComposeUtils
import tap.photo.boost.restoration.R

/**
 * The remove-object tool on its view model: the chosen brush (erase paints what the inpainter
 * removes, restore paints the original back, move only looks) over the current result. Every tap, stroke and
 * brush size goes to the first commit's intent handler of the editor (DispatchingLambda kind 13 over the view
 * model and [navController]).
 */
@Composable
fun RemoveToolScreen(viewModel: EditorViewModel, navController: NavHostController) {
    val image = viewModel.maskFlow.collectAsState()
    val tool = viewModel.selectedToolFlow.collectAsState()
    val brush = viewModel.brushSizeFlow.collectAsState()
    val processing = viewModel.processingFlow.collectAsState()
    val showingOriginal = viewModel.showingOriginal.collectAsState()
    var brushBarShown by remember { mutableStateOf(true) }
    val intents = remember(viewModel, navController) { DispatchingLambda(13, viewModel, navController) }
    // The brush size as the first commit hands it on (CallbackAdapter case 21: BrushProgressChanged).
    val onBrushSize = remember(intents) { CallbackAdapter(21, intents) }
    ToolScreenScaffold(
        { if (showingOriginal.value) viewModel.originalImage else image.value }, { intents(PanelStateNone.CLOSE) }, { intents(PanelStateNone.SUBMIT) },
        title = composable(ToolContentHolder.removeToolContent),
        imageContent = { bitmap -> ZoomedImage(bitmap, tool.value, brush.value) { intents(it) } },
        overlay = {
            // The tree's brush-size bar (ToolbarLambda kind 0: MessagingUtils.BrushSizeSlider) at the image's left edge.
            ToolbarLambda(
                brush.value, onBrushSize, Modifier.align(Alignment.CenterStart),
                brushBarShown, {}, {}, 0,
            ).invoke(currentComposer, 0)
            // Held, the picture before any erasing shows (the handler's compare start and end).
            ToolUiComponents.CompareButton(Modifier.align(Alignment.BottomEnd).padding(12.dp)) { pressed ->
                intents(if (pressed) PanelStateNone.COMPARE_START else PanelStateNone.COMPARE_END)
            }
        },
    ) {
        if (processing.value) LinearProgressIndicator()
        // The tree's tool panel (ToolbarLambda kind 1: AppUtils.ItemGridPanel): the tools, then the
        // brush size, whose tap shows or hides the brush-size bar. A tool's tap is SwitchedFunction kind 6 (ChooseTool).
        ToolbarLambda(
            { brushBarShown = !brushBarShown }, brush.value, !processing.value, viewModel.tools, tool.value,
            { chosen: Any? -> SwitchedFunction(6, intents, chosen).invoke() }, 0,
        ).invoke(currentComposer, 0)
    }
}

/**
 * The picture in the first commit's zoomable box (ComposeUtils.aspectRatioContent) with the chosen tool's brush layer
 * over it (ZoomableImageContent): Move pinches and pans the picture, Erase and Restore paint a stroke [brush] dp wide,
 * whose mask, the picture's size, goes to [onEvent] with the tool.
 */
@Composable
private fun ZoomedImage(image: Bitmap, tool: GridLayoutResult, brush: Float, onEvent: (OnMaskGenerated) -> Unit) {
    val size = Size(image.width.toFloat(), image.height.toFloat())
    val content = remember(tool, size, brush, onEvent) { ZoomableImageContent(tool, size, brush.dp, onEvent) }
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ComposeUtils.aspectRatioContent(Modifier, constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat(), ratio = size) { zoom ->
            Image(
                image.asImageBitmap(), stringResource(R.string.editor_tool_image),
                Modifier.fillMaxSize().graphicsLayer(GraphicsLayerLambda(zoom, 3)).aspectRatio(size.width / size.height),
                contentScale = ContentScale.Fit,
            )
            with(content) { zoom.Content() }
        }
    }
}
