package videobar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mivovia.flow.VideoResultAction
import app.support.composeIn
import tap.photo.boost.restoration.R

/**
 * The AI video result's top bar (SharedUtils.VideoPreview's Scaffold topBar): Close, handing
 * [VideoResultAction.Close] to [onIntent], and the title. [kind] is the value VideoPreview builds it with (4).
 */
class VideoTopBarContent(private val onIntent: (Any?) -> Unit, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Row(
            Modifier.fillMaxWidth().background(Color.White).statusBarsPadding().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = { onIntent(VideoResultAction.Close) }) { Text(stringResource(R.string.ai_video_result_close)) }
            Text(
                stringResource(R.string.ai_video_banner_ready_title), Modifier.weight(1f),
                color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            )
        }
    }
}
