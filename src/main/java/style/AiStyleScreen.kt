package style

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ImmutableHolder
import compare.BeforeAfterImage
import selection.StyleSelection
import stable.StableImage
import tap.photo.boost.restoration.R

/** The styles the screen offers, by index (the analytics call the one style "anime"). */
private val STYLES = listOf(R.string.ai_style_anime)

/**
 * The AI style screen: the photo ([source]), and once restyled the result ([result]) beside it in the
 * before/after comparison (compare.BeforeAfterImage), whose handle drags the line between them; the styles ([selection] is the chosen one),
 * the change of photo, the apply button, a PRO badge for a user without premium ([isSubscribed]) and a note while
 * offline. Every tap goes to [onAction].
 */
@Composable
fun AiStyleScreen(
    source: StableImage?,
    result: StableImage?,
    isOnline: Boolean,
    isSubscribed: Boolean,
    selection: StyleSelection,
    onAction: (AiStyleAction) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(AiStyleAction.Back) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            Text(
                stringResource(R.string.ai_style_title), Modifier.weight(1f),
                color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold,
            )
            if (!isSubscribed) {
                Text(
                    "PRO",
                    Modifier.background(Color(0xFFFFC83D), RoundedCornerShape(8.dp))
                        .clickable { onAction(AiStyleAction.OpenPremium) }.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.Black, fontWeight = FontWeight.Bold,
                )
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            val before = source?.toImageBitmap()
            val after = result?.toImageBitmap()
            when {
                before != null && after != null ->
                    BeforeAfterImage(Modifier.fillMaxSize(), ImmutableHolder(before), ImmutableHolder(after), null, true, {}, {})
                before != null -> Image(before, stringResource(R.string.ai_style_before), Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            }
        }
        if (!isOnline) Text(stringResource(R.string.ai_style_offline), color = Color(0xFFFFB74D))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            STYLES.forEachIndexed { index, name ->
                val selected = index == selection.index
                Text(
                    stringResource(name),
                    Modifier.background(if (selected) Color(0xFF6C4DFF) else Color(0xFF2A2A36), RoundedCornerShape(16.dp))
                        .clickable { onAction(AiStyleAction.SelectStyle(index)) }.padding(horizontal = 14.dp, vertical = 8.dp),
                    color = Color.White,
                )
            }
        }
        Button(
            onClick = { onAction(AiStyleAction.Intent(app.zalrito.intent.ChangeImageIntent)) },
            colors = androidx.compose.material.ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2A2A36), contentColor = Color.White),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.ai_style_change_photo))
        }
        Button(onClick = { onAction(AiStyleAction.Transform) }, enabled = source != null, modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Text(stringResource(R.string.ai_style_transform))
        }
    }
}

private fun StableImage.toImageBitmap(): ImageBitmap? = when (val image = value) {
    is ImageBitmap -> image
    is Bitmap -> image.asImageBitmap()
    else -> null
}
