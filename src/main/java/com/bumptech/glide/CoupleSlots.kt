// The couple selection's photo slots that d_2.a draws (d_2 lives in AppLocales.kt).
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.AvatarsIntent
import app.compose.lambda.ContinueIntent
import app.compose.lambda.PrimaryPickIntent
import app.compose.lambda.SecondaryPickIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

/**
 * One photo slot a person (a tap asks to pick that person's photo) and Generate, enabled when
 * [canContinue].
 */
@Composable
internal fun CouplePhotoSlots(firstPhoto: Uri?, secondPhoto: Uri?, canContinue: Boolean, onAction: (AvatarsIntent) -> Any?) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            CoupleSlot(stringResource(R.string.ai_avatars_couple_first_person), firstPhoto, Modifier.weight(1f)) { onAction(PrimaryPickIntent) }
            CoupleSlot(stringResource(R.string.ai_avatars_couple_second_person), secondPhoto, Modifier.weight(1f)) { onAction(SecondaryPickIntent) }
        }
        Button(onClick = { onAction(ContinueIntent) }, enabled = canContinue, modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Text(stringResource(R.string.generate))
        }
    }
}

@Composable
private fun CoupleSlot(label: String, photo: Uri?, modifier: Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    // A small copy of the picked photo; null while there is none or it can't be read.
    val thumbnail by produceState<Bitmap?>(null, photo) {
        value = photo?.let { uri ->
            withContext(Dispatchers.IO) {
                runCatching {
                    context.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 4 })
                    }
                }.getOrNull()
            }
        }
    }
    Box(
        modifier.fillMaxSize().background(Color(0xFF2A2A36), RoundedCornerShape(12.dp)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        thumbnail?.let { Image(it.asImageBitmap(), contentDescription = label, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        Text(label, Modifier.align(Alignment.BottomCenter).padding(8.dp), color = Color.White, fontSize = 16.sp)
    }
}
