package videobody

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import common.ImmutableHolder
import components.PrimaryButton
import navgraph.upscale.VideoPreview
import navgraph.upscale.VideoResultActions
import tap.photo.boost.restoration.R

/**
 * The AI video result's body (SharedUtils.VideoPreview's Scaffold content) inside the bars' [PaddingValues]:
 * the video that [video] holds, playing; once [savedCount] is above 0, that it is saved; Share, which hands
 * the video to the share sheet. [kind] is the value VideoPreview builds it with (1).
 */
class VideoBodyContent(private val savedCount: Int, kind: Int, private val video: ImmutableHolder<Any?>) :
    (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composeIn(composer) {
        val context = LocalContext.current
        val uri = video.value as Uri
        Column(
            Modifier.fillMaxSize().background(Color.White).padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VideoPreview(uri, Modifier.fillMaxWidth().height(360.dp))
            if (savedCount > 0) Text(stringResource(R.string.ai_video_result_saved), color = Color.Black, fontSize = 15.sp)
            PrimaryButton(text = stringResource(R.string.ai_video_share)) {
                if (!VideoResultActions.share(context, uri)) {
                    Toast.makeText(context, R.string.share_video_apps_not_installed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
