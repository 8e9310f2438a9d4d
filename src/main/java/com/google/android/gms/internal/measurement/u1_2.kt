// App composables the tree calls under this shrunk name (an R8-merged class; the package is the
// shrinker's): the video exit dialog and the AI preset card.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.composeIn
import coil.compose.AsyncImage
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import theme.AppColors

object u1_2 {
    /** "Leave now?" while a video is made: leave or stay. */
    @Composable
    @JvmStatic
    @JvmName("videoExitDialog")
    fun e(onLeave: () -> Unit, onStay: () -> Unit) {
        // A dialog window: it shows over the screen that opens it, whatever that screen draws after it.
        androidx.compose.ui.window.Dialog(onDismissRequest = onStay) {
            w1_2.e(
                title = stringResource(R.string.kit_exit_title),
                message = stringResource(R.string.kit_exit_video_message),
                confirmText = stringResource(R.string.kit_leave),
                dismissText = stringResource(R.string.kit_stay),
                onConfirm = onLeave,
                onDismiss = onStay,
            )
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(onLeave: Function0<*>, onStay: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) { e(onLeave as () -> Unit, onStay as () -> Unit) }

    /** The preset's card: its picture and name; a tap hands the preset to [onApply]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(preset: AiPresetModel, onApply: Function1<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.BackgroundSecondary)
                .clickable { (onApply as (AiPresetModel) -> Unit)(preset) },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            AsyncImage(preset.getImageUrl(), preset.name, Modifier.fillMaxWidth().aspectRatio(0.8f), contentScale = ContentScale.Crop)
            Text(preset.name, color = Color.White, textAlign = TextAlign.Center, modifier = Modifier.padding(bottom = 8.dp))
        }
    }
}
