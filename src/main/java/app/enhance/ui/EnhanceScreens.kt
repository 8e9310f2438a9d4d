package app.enhance.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

/** The picture at [uri], decoded off the main thread to about [maxSide] pixels on its longer side. */
@Composable
fun rememberPicture(uri: Uri?, maxSide: Int = 1024): Bitmap? {
    val context = LocalContext.current
    val picture by produceState<Bitmap?>(null, uri) {
        value = uri?.let {
            withContext(Dispatchers.IO) {
                runCatching {
                    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    context.contentResolver.openInputStream(it)?.use { s -> BitmapFactory.decodeStream(s, null, bounds) }
                    var sample = 1
                    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
                    context.contentResolver.openInputStream(it)?.use { s ->
                        BitmapFactory.decodeStream(s, null, BitmapFactory.Options().apply { inSampleSize = sample })
                    }
                }.getOrNull()
            }
        }
    }
    return picture
}

@Composable
internal fun Picture(bitmap: Bitmap?, description: String?, modifier: Modifier) {
    Box(modifier.background(Color(0xFF2A2A30))) {
        bitmap?.let { Image(it.asImageBitmap(), description, Modifier.fillMaxSize(), contentScale = ContentScale.Fit) }
    }
}

/**
 * The enhance dialog over the picked photo: enhance it now (premium users, or a free enhance),
 * watch an ad first (free users when an ad comes before the enhance), upgrade, or close.
 */
@Composable
fun EnhanceDialog(
    image: Uri,
    showAdOffer: Boolean,
    onClose: () -> Unit,
    onStart: () -> Unit,
    onUpgrade: () -> Unit,
    onWatch: () -> Unit,
    isPremium: Boolean,
) {
    val picture = rememberPicture(image, 512)
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color(0xFF1C1C22)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.enhance_dialog_title), color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text(stringResource(R.string.enhance_dialog_close), color = Color.LightGray) }
        }
        Picture(picture, null, Modifier.fillMaxWidth().aspectRatio(1f))
        // The buttons' labels are the first commit's labeledButtonContent with its EnhanceButtonContent badges.
        Button(
            onClick = if (!isPremium && showAdOffer) onWatch else onStart,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3D7CFF)),
            content = labeledButtonContent(
                EnhanceButtonContent.nextIcon,
                stringResource(if (!isPremium && showAdOffer) R.string.enhance_dialog_watch_ad else R.string.enhance_dialog_start),
                Color.White,
            ),
        )
        if (!isPremium) {
            Button(
                onClick = onUpgrade,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3A3A44)),
                content = labeledButtonContent(EnhanceButtonContent.proBadgeIcon, stringResource(R.string.enhance_dialog_upgrade), Color.White),
            )
        }
    }
}

/**
 * The loading screen of an enhance run: the photo, the loader bar (com.google.android.gms.internal.measurement.u1_2.o over
 * [loader], each new state handed to [onLoaderUpdate]) and the rotating tip.
 */
@Composable
fun EnhanceLoadingScreen(image: Uri?, tip: String?, loader: app.player.LoaderState, onLoaderUpdate: (app.player.LoaderState) -> Unit, onCancel: () -> Unit) {
    val picture = rememberPicture(image, 512)
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).safeDrawingPadding().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Picture(picture, null, Modifier.fillMaxWidth().weight(1f))
        com.google.android.gms.internal.measurement.u1_2.o(Modifier.fillMaxWidth(), onLoaderUpdate, loaderState = loader)
        Text(tip ?: stringResource(R.string.enhance_loading_title), color = Color.White)
        TextButton(onClick = onCancel) { Text(stringResource(R.string.enhance_loading_cancel), color = Color.LightGray) }
    }
}
