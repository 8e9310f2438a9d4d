package app.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A generation's progress: a ring while [isIndeterminate], else a bar at [progress] (0..1), with [statusText] under it. */
@Composable
fun StatusProgress(progress: Float, statusText: String, isIndeterminate: Boolean, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (isIndeterminate) {
            CircularProgressIndicator(color = Color.White)
        } else {
            LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth(0.6f), color = Color.White)
        }
        if (statusText.isNotEmpty()) Text(statusText, color = Color.White)
    }
}
