package app.compose.core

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
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.compose.runtime.Composer
import app.aiimage.BackTitleRow
import app.images.ImageSource
import app.support.composeIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

/**
 * The couple selection (TalneRixCoupleSelectionDestination): the couple preset's name, one photo
 * slot a person (a tap picks that person's photo), and Generate once both photos are there.
 */
object CoupleSelectionScreen {
    @Composable
    fun Content(
        title: String?,
        firstPhoto: Uri?,
        secondPhoto: Uri?,
        onPickPhoto: (isFirstSlot: Boolean) -> Unit,
        onGenerate: () -> Unit,
        onBack: () -> Unit,
    ) {
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            BackTitleRow(title.orEmpty(), onBack)
            Text(stringResource(R.string.ai_avatars_couple_selection_info), color = Color.LightGray)
            Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Slot(stringResource(R.string.ai_avatars_couple_first_person), firstPhoto, Modifier.weight(1f)) { onPickPhoto(true) }
                Slot(stringResource(R.string.ai_avatars_couple_second_person), secondPhoto, Modifier.weight(1f)) { onPickPhoto(false) }
            }
            Button(onClick = onGenerate, enabled = firstPhoto != null && secondPhoto != null, modifier = Modifier.fillMaxWidth().height(56.dp)) {
                Text(stringResource(R.string.generate))
            }
        }
    }

    /** The screen's actions, as the couple entry (ScreenEntry kind 0) handles them. */
    sealed interface Action {
        object Back : Action

        /** A tap on a person's slot ([isFirstSlot]: the first person's). */
        class PickPhoto(val isFirstSlot: Boolean) : Action

        object Generate : Action
    }

    /** The screen as the couple entry (ScreenEntry kind 0) draws it: its actions go to [onAction]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(title: String?, firstPhoto: ImageSource?, secondPhoto: ImageSource?, onAction: Function1<*, *>, composer: Composer, changed: Int) =
        composeIn(composer) {
            val action = onAction as (Action) -> Any?
            Content(title, firstPhoto?.uri, secondPhoto?.uri, { action(Action.PickPhoto(it)) }, { action(Action.Generate) }, { action(Action.Back) })
        }

    @Composable
    private fun Slot(label: String, photo: Uri?, modifier: Modifier, onClick: () -> Unit) {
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
}
