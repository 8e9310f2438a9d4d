package app.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model.ShareImage
import app.share2.SharePreviewPopup

/**
 * The saved photo, fitted into the screen (a spinner while its preview loads); while
 * [previewEnabled], the tree's "saved" popup (SharePreviewPopup) sits on top of it.
 */
@Composable
fun SharePreview(image: ShareImage, previewEnabled: Boolean) {
    Box(Modifier.fillMaxSize().background(Color(0xFF101014)).padding(16.dp), contentAlignment = Alignment.Center) {
        val bitmap = image.bitmap
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else {
            CircularProgressIndicator()
        }
        if (previewEnabled) {
            // The tree's popup content: a check above the "saved" message on its card.
            Box(Modifier.align(Alignment.Center)) {
                SharePreviewPopup(this, currentComposer, 0)
            }
        }
    }
}
