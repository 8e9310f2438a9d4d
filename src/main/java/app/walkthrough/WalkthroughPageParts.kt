package app.walkthrough

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import questionnaire.OptionModel
import questionnaire.OptionModelWithEmoji
import questionnaire.OptionModelWithText
import questionnaire.OptionModelWithTextImage
import tap.photo.boost.restoration.R

// The drawing pieces of the walkthrough pages that the first commit's TutorialPagerContent draws (W1_2.k, C1_2.l,
// g2.a_2.l).

val WalkthroughAccent = Color(0xFF7C4DFF)
val WalkthroughBackground = Color(0xFF101014)
val WalkthroughCard = Color(0xFF23232B)

@Composable
fun WalkthroughContinueButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        colors = ButtonDefaults.buttonColors(containerColor = WalkthroughAccent, contentColor = Color.White),
    ) {
        Text(stringResource(R.string.walkthrough_continue), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun WalkthroughPageText(text: String, centered: Boolean = true, size: Int = 24) {
    Text(
        text,
        color = Color.White,
        fontSize = size.sp,
        fontWeight = FontWeight.Bold,
        textAlign = if (centered) TextAlign.Center else TextAlign.Start,
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Plays [uri] muted and looped through Media3; released when the page leaves. */
@Composable
fun WalkthroughVideo(uri: Uri) {
    val context = LocalContext.current
    val player = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
            playWhenReady = true
            prepare()
        }
    }
    androidx.compose.runtime.DisposableEffect(player) { onDispose { player.release() } }
    AndroidView(
        factory = { PlayerView(it).apply { useController = false; this.player = player } },
        modifier = Modifier.fillMaxSize(),
    )
}

/** A question's option; [selected] frames it in the accent colour, [showTag] adds its tag under the text. */
@Composable
fun WalkthroughOptionButton(option: OptionModel, selected: Boolean, showTag: Boolean, enabled: Boolean, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        border = androidx.compose.foundation.BorderStroke(if (selected) 2.dp else 1.dp, if (selected) WalkthroughAccent else Color.Gray),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = WalkthroughCard, contentColor = Color.White),
    ) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            when (option) {
                is OptionModelWithText -> Text(option.text, fontSize = 16.sp)
                is OptionModelWithEmoji -> {
                    Text(option.emoji, fontSize = 22.sp)
                    Spacer(Modifier.size(12.dp))
                    Column {
                        Text(stringResource(option.textRes), fontSize = 16.sp)
                        if (showTag) Text(stringResource(option.tagRes), fontSize = 12.sp, color = Color.LightGray)
                    }
                }
                is OptionModelWithTextImage -> {
                    Image(painterResource(option.iconRes), null, Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                    Spacer(Modifier.size(12.dp))
                    Column {
                        Text(stringResource(option.textRes), fontSize = 16.sp)
                        if (showTag) option.tagRes?.let { Text(stringResource(it), fontSize = 12.sp, color = Color.LightGray) }
                    }
                }
            }
        }
    }
}
