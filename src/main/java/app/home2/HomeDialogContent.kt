package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import tap.photo.boost.restoration.R

/**
 * Home's "one at a time" notices: kind 0, three AI videos are being made already; kinds 1 and 2, a
 * video is being upscaled already. OK closes it ([visible]).
 */
class HomeDialogContent(
    private val homeScreen: HomeScreen,
    private val visible: a3.i1_2<Boolean>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val video = kind == 0
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                stringResource(if (video) R.string.ai_video_running_error_dialog_title else R.string.video_upscale_running_error_dialog_title),
                style = MaterialTheme.typography.titleLarge,
            )
            Text(stringResource(if (video) R.string.ai_video_running_error_dialog_message else R.string.video_upscale_running_error_dialog_message))
            TextButton(onClick = { visible.value = false }, modifier = Modifier.align(Alignment.End)) {
                Text(
                    stringResource(
                        if (video) R.string.ai_video_running_error_dialog_positive_button else R.string.video_upscale_running_error_dialog_positive_button,
                    ),
                )
            }
        }
    }
}
