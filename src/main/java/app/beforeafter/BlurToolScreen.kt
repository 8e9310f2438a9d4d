package app.beforeafter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.drawing.AutoEnabledChangedEvent
import app.drawing.BrushProgressChangedEvent
import app.drawing.ContinueEvent
import app.drawing.IntensityChangedEvent
import app.drawing.MaskToolScreen
import app.drawing.StrengthAndAuto

/** The blur-background tool on its view model. */
@Composable
fun BlurToolScreen(viewModel: BlurViewModel, onClose: () -> Unit) {
    val preview = viewModel.previewBitmap.collectAsState()
    val intensity = viewModel.intensity.collectAsState()
    val brush = viewModel.brushProgress.collectAsState()
    val auto = viewModel.autoEnabled.collectAsState()
    MaskToolScreen(
        { preview.value }, { brush.value }, { viewModel.onEvent(BrushProgressChangedEvent(it)) },
        { viewModel.onEvent(OnMaskGenerated(it)) }, onClose, { viewModel.onEvent(ContinueEvent.INSTANCE) },
    ) {
        StrengthAndAuto(
            intensity.value, auto.value,
            { viewModel.onEvent(IntensityChangedEvent(it)) }, { viewModel.onEvent(AutoEnabledChangedEvent(it)) },
        )
    }
}
