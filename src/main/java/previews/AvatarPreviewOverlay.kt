package previews

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.AnalyticsViewModel
import app.enhance.ui.rememberPicture
import share.ShareViewModel
import tap.photo.boost.restoration.R

/**
 * The picked AI avatar preview over the share screen: the picture, Save (premium users; others go to the
 * paywall through [openPurchase]) and Close, which goes back to the previews.
 */
@Composable
fun AvatarPreviewOverlay(
    previewsViewModel: AvatarPreviewsViewModel?,
    shareViewModel: ShareViewModel,
    analytics: AnalyticsViewModel,
    context: Context,
    selectedPreview: Uri?,
    isPremium: Boolean,
    openPurchase: (String) -> Unit,
) {
    if (previewsViewModel == null || selectedPreview == null) return
    val picture = rememberPicture(selectedPreview, 1024)
    Column(Modifier.fillMaxSize().background(Color(0xEE000000)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = previewsViewModel::clearSelection) { Text(stringResource(R.string.share_screen_close), color = Color.White) }
        picture?.let { androidx.compose.foundation.Image(it.asImageBitmap(), null, Modifier.fillMaxWidth().aspectRatio(1f)) }
        Button(
            onClick = {
                analytics.logEvent("avatar_preview_save_clicked")
                if (isPremium) shareViewModel.save(selectedPreview) else openPurchase("avatar_preview")
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.save)) }
    }
}
