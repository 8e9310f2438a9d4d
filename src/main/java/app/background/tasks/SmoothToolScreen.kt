package app.background.tasks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.drawing.ContinueEvent
import app.drawing.MaskToolScreen
import app.drawing.StrengthAndAuto
import app.editor.composable

/** The smooth-skin tool on its view model. */
@Composable
internal fun SmoothToolScreen(viewModel: SmoothPreviewViewModel, onClose: () -> Unit) {
    val preview = viewModel.finalPreview.collectAsState()
    val intensity = viewModel.smoothValue.collectAsState()
    val brush = viewModel.brushSizeProgress.collectAsState()
    val auto = viewModel.autoActive.collectAsState()
    MaskToolScreen(
        { preview.value }, { brush.value }, { viewModel.onEvent(OnBrushProgressChanged(it)) },
        { viewModel.onEvent(OnMaskGenerated(it)) }, onClose, { viewModel.onEvent(ContinueEvent.INSTANCE) },
        composable(SmoothToolContents.content),
    ) {
        StrengthAndAuto(
            intensity.value, auto.value,
            { viewModel.onEvent(OnIntensityChanged(it)) }, { viewModel.onEvent(OnAutoEnabledChanged(it)) },
        )
    }
}
