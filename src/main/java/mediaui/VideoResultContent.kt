package mediaui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.R
import videoresult.UpscaleResultAction

@Composable
internal fun VideoResultContent(videoUri: Uri, progress: Int, saving: Boolean, onAction: (Any?) -> Any?) {
    Column(
        Modifier.fillMaxSize().background(Color.White).systemBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { onAction(UpscaleResultAction.Back) }) { Text(stringResource(R.string.video_upscale_back)) }
        Text(stringResource(R.string.video_upscale_ready_title), color = Color.Black, fontSize = 20.sp)
        navgraph.upscale.VideoPreview(videoUri, Modifier.fillMaxWidth().height(360.dp))
        if (saving) LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
        else if (progress >= 100) Text(stringResource(R.string.share_saved_to_device), color = Color.Black, fontSize = 15.sp)
        Button(onClick = { onAction(UpscaleResultAction.Save) }, enabled = !saving, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.save)) }
        Button(onClick = { onAction(UpscaleResultAction.Share) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ai_video_share)) }
        Button(onClick = { onAction(UpscaleResultAction.UpscaleAnother) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.video_upscale_home_tool_title)) }
    }
}
