package common

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enhance.ui.rememberPicture
import app.ui.media.LayoutLambda
import app.ui2.ActionLambda
import share.ShareAction
import stable.StableList
import stable.StableValue
import tap.photo.boost.restoration.R

/**
 * The share screen: the picture (with the app's note while [showWatermark]), Save (a spinner while
 * [isSaving]), Other (the share sheet), Close, and the AI avatar previews to pick from when there are some.
 */
@Composable
fun ShareScreen(
    preview: StableValue<Uri>?,
    isSaving: Boolean,
    showWatermark: Boolean,
    previews: StableList<Uri>?,
    onAction: (ShareAction) -> Unit,
) {
    val picture = rememberPicture(preview?.value, 1024)
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = { onAction(ShareAction.Close) }) { Text(stringResource(R.string.share_screen_close), color = Color.LightGray) }
        picture?.let { androidx.compose.foundation.Image(it.asImageBitmap(), null, Modifier.fillMaxWidth().aspectRatio(1f)) }
        if (showWatermark) {
            Text(stringResource(R.string.share_banner_text), Modifier.clickable { onAction(ShareAction.RemoveWatermark) }, color = Color.LightGray)
        }
        previews?.let { list ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                list.forEach { item -> PreviewThumbnail(item) { onAction(ShareAction.SelectPreview(item)) } }
            }
        }
        // Save is the first commit's save button (ActionLambda variant 1); a spinner while the save runs.
        if (isSaving) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        else ActionLambda(null, { onAction(ShareAction.Save) }, 0, 1).invoke(currentComposer, 0)
        // Other (the system share sheet) is the first commit's share option (LayoutLambda variant 1: ShareSheet.ShareOption).
        // Its label takes the content colour: white on this screen.
        androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentColor provides Color.White) {
            LayoutLambda(Modifier.align(Alignment.CenterHorizontally), R.drawable.share_other, R.string.share_target_other, { onAction(ShareAction.Share) }, 0, 1)
                .invoke(currentComposer, 0)
        }
    }
}

@Composable
private fun PreviewThumbnail(preview: Uri, onClick: () -> Unit) {
    val picture = rememberPicture(preview, 256)
    androidx.compose.foundation.layout.Box(Modifier.size(64.dp).background(Color(0xFF2A2A30)).clickable(onClick = onClick)) {
        picture?.let { androidx.compose.foundation.Image(it.asImageBitmap(), null, Modifier.fillMaxSize()) }
    }
}
