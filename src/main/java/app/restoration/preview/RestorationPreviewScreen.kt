package app.restoration.preview

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compare.SplitPosition
import app.restoration.mode.EditPreviewMode
import app.restoration.mode.PreviewMode
import app.restoration.mode.ResultPreviewMode
import app.ui.stable.StableValue
import coil.compose.AsyncImage
import components.PrimaryButton
import tap.photo.boost.restoration.R

/**
 * The restoration preview: back, the restored photo ([result]) with the compare split when
 * [compareEnabled], the mode switch between the result and the edit tools (the tool values in edit mode),
 * Save (marked PRO while not [isPremium]), an ad slot when [showAds]; a spinner while [isProcessing].
 */
@Composable
fun RestorationPreviewScreen(
    isProcessing: Boolean,
    compareEnabled: Boolean,
    showAds: Boolean,
    modes: StableValue,
    toolValues: StableValue,
    splitPosition: SplitPosition,
    isPremium: Boolean,
    result: StableValue,
    previewMode: PreviewMode,
    onAction: (RestorationPreviewAction) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = { onAction(RestorationPreviewAction.Back) }) { Text(stringResource(R.string.video_upscale_back)) }
        Box(Modifier.fillMaxWidth().height(360.dp).background(Color.Black), contentAlignment = Alignment.Center) {
            (result.value as? Uri)?.let { AsyncImage(it, null, Modifier.fillMaxSize()) }
            if (isProcessing) CircularProgressIndicator()
        }
        if (compareEnabled && previewMode == ResultPreviewMode) {
            Slider(splitPosition.fraction, { onAction(RestorationPreviewAction.MoveSplit(it)) })
        }
        if (previewMode == EditPreviewMode) {
            (toolValues.value as? List<*>)?.forEach { Text(it.toString(), color = Color.Black) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            val current = (modes.value as? List<*>)?.firstOrNull() ?: previewMode
            val other = if (current == EditPreviewMode) ResultPreviewMode else EditPreviewMode
            TextButton(onClick = { onAction(RestorationPreviewAction.ChangeMode(other)) }) { Text(other.key) }
            PrimaryButton(
                text = stringResource(R.string.save) + if (isPremium) "" else " · " + stringResource(R.string.ai_video_result_premium),
            ) { onAction(RestorationPreviewAction.Save) }
        }
        if (showAds) Box(Modifier.fillMaxWidth().height(50.dp).background(Color(0xFFEEEEEE)))
    }
}
