package app.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ShareImage
import tap.photo.boost.restoration.R

/**
 * The saved photo, fitted into the screen (a spinner while its preview loads); while
 * [previewEnabled], the "saved" popup (a check above the message, 164 wide) sits on top of it.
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
            Column(
                Modifier.width(164.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xE61C1C22)).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                Image(painterResource(R.drawable.check_circle), null, Modifier.size(40.dp))
                Text(stringResource(R.string.share_preview_saved), color = Color.White, fontSize = 16.sp)
            }
        }
    }
}
