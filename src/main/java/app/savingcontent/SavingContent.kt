package app.savingcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.preview.ImagePreviewViewModel

/**
 * The saving overlay's content (EntryComposableProvider kind 2: [kind] 10): the loader shown while the image
 * preview's save runs ([viewModel]; [visible] is the overlay's flag, which the preview's handler raises and lowers).
 */
class SavingContent(
    val kind: Int,
    val viewModel: ImagePreviewViewModel,
    val visible: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}
