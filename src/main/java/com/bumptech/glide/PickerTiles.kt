// The picker's grid tiles that d_2's members draw (d_2 lives in AppLocales.kt).
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.ui.compose2.ClickableModifierFactory
import app.ui.compose2.ItemContentLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lambdas.asComposable
import media.picker.MediaPickerImageModel

@Composable
internal fun PhotoTile(
    modifier: Modifier,
    itemSize: Float,
    image: MediaPickerImageModel?,
    multiSelect: Boolean,
    selectionIndex: Int?,
    label: String,
    onSelect: Function1<*, *>,
) {
    if (image == null) {
        Box(modifier.padding(2.dp).size(itemSize.dp).background(Color(0xFF2A2A30)))
        return
    }
    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current
    val thumbnail = rememberThumbnail(image.contentUri)
    Column(
        modifier.padding(2.dp).width(itemSize.dp)
            .border(if (selectionIndex != null) BorderStroke(3.dp, Color(0xFF3D7CFF)) else BorderStroke(0.dp, Color.Transparent))
            .composed(factory = asComposable(ClickableModifierFactory(interactionSource, indication, image, onSelect as (Any?) -> Unit, label))),
    ) {
        Box(Modifier.fillMaxWidth().size(itemSize.dp).background(Color(0xFF2A2A30))) {
            thumbnail?.let {
                Image(it.asImageBitmap(), image.displayName, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            if (selectionIndex != null) {
                Text(
                    if (multiSelect) "${selectionIndex + 1}" else "✓",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).background(Color(0xFF3D7CFF)).padding(horizontal = 6.dp),
                )
            }
        }
        Text(image.displayName.orEmpty(), color = Color.LightGray, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A small copy of the image (about 256 px on its longer side), decoded off the main thread. */
@Composable
private fun rememberThumbnail(uri: Uri): Bitmap? {
    val context = LocalContext.current
    val state by produceState<Bitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 256) sample *= 2
                val options = BitmapFactory.Options().apply { inSampleSize = sample }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }.getOrNull()
        }
    }
    return state
}
