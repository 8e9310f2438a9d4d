package videocontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mivovia.flow.VideoResultAction
import app.support.composeIn
import components.PrimaryButton
import tap.photo.boost.restoration.R

/**
 * The AI video result's bottom bar (SharedUtils.VideoPreview's Scaffold bottomBar): Save, marked PRO
 * while not [isPremium], and Regenerate, each handing its [VideoResultAction] to [onIntent]. [kind] is
 * the value VideoPreview builds it with (1).
 */
class VideoBottomBarContent(kind: Int, private val onIntent: (Any?) -> Unit, private val isPremium: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            Modifier.fillMaxWidth().background(Color.White).navigationBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            PrimaryButton(
                text = stringResource(R.string.save) + if (isPremium) "" else " · " + stringResource(R.string.ai_video_result_premium),
            ) { onIntent(VideoResultAction.Save) }
            PrimaryButton(text = stringResource(R.string.ai_video_regenerate)) { onIntent(VideoResultAction.Regenerate) }
        }
    }
}
