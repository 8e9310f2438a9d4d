package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.ImageRef
import app.media.SourceImage

/** One image on a card with rounded corners. */
@Composable
fun RoundedImageCard(modifier: Modifier, image: ImageRef<*>) {
    Box(modifier.clip(RoundedCornerShape(16.dp)).background(Color(0xFF2A2A30))) {
        SourceImage(image.value, null, Modifier.fillMaxSize(), ContentScale.Fit)
    }
}
