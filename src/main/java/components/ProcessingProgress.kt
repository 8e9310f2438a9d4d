package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * A running job's progress bar in [color], [progress] from 0 to 1 (an [indeterminate] bar when no
 * share is known), with [label] above it and the percentage when [showPercent].
 */
@Composable
fun ProcessingProgress(
    modifier: Modifier,
    label: String?,
    indeterminate: Boolean,
    showPercent: Boolean,
    color: Color,
    progress: Float,
) {
    Column(modifier) {
        label?.let { Text(it, color = color, fontSize = 12.sp) }
        if (indeterminate && progress <= 0f) {
            LinearProgressIndicator(Modifier.fillMaxWidth(), color = color)
        } else {
            LinearProgressIndicator({ progress.coerceIn(0f, 1f) }, Modifier.fillMaxWidth(), color = color)
        }
        if (showPercent) Text("${(progress * 100).toInt()}%", color = color, fontSize = 12.sp)
    }
}
