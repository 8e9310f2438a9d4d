package app.preview

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.PanelContentLambda
import tap.photo.boost.restoration.R

/**
 * The image preview: the results ([results], one page each of the tree's PhotoPagerPage: the result on its card,
 * with the watermark for a user without premium, [watermark]), "Saved to your photos" once [saved], Save, Share and
 * the tree's close ([onBack]); Save and Share wait while [saving]; [pagerState] the pager's page.
 */
@Composable
fun ImagePreviewScreen(
    results: List<Uri>,
    watermark: Boolean,
    saved: Boolean,
    saving: Boolean,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onBack: () -> Unit,
    pagerState: PagerState = rememberPagerState { results.size },
) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The tree's close (PanelContentLambda kind 6: a throttled click that hands PreviewCloseClick on).
        val close = remember(onBack) { PanelContentLambda(6) { event: Any? -> if (event === PreviewCloseClick) onBack() } }
        Icon(
            Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White,
            modifier = o3.a_2.a(Modifier.padding(12.dp).size(24.dp), p4.r1_2.a, close),
        )
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            val page = remember(results, watermark, maxWidth) { PhotoPagerPage(maxWidth, results, watermark) }
            HorizontalPager(pagerState, Modifier.fillMaxWidth()) { index ->
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { page(this@HorizontalPager, index) }
            }
        }
        if (saved) {
            Text(stringResource(R.string.ai_image_saved), color = Color(0xFFB9F6CA))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onSave, enabled = !saving, modifier = Modifier.weight(1f).height(56.dp)) {
                Text(stringResource(R.string.ai_image_save))
            }
            Button(onClick = onShare, enabled = !saving, modifier = Modifier.weight(1f).height(56.dp)) {
                Text(stringResource(R.string.ai_image_share))
            }
        }
    }
}
