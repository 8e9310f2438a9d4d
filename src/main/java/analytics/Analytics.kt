package analytics

import ai.imageloading.AiImageLoadingState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aiimage.BackTitleRow
import app.brarelor.FinishAction
import app.brarelor.ImageBoxContent
import app.colorize.ClickableItemList
import app.media.ImageRef
import app.state3.ResultBox
import app.style.SliderStyle
import app.support.composeIn
import app.toolactions.ActionInvoker
import app.ui.compose.CallbackAdapter
import app.ui2.LoaderSource
import app.util.ClickableItemBar
import tap.photo.boost.restoration.R

/**
 * The dynamic tool's screen (DynamicToolDestination), composed in [composer] (ActionInvoker is its restart scope):
 * [name] (the tool's title) over the image box (the AI image screen's ImageBoxContent): while [enabled] is false the
 * photo [first] blurred under the progress when [scope] is REVEAL, else the before/after comparison of the photo and
 * the tool's result [second]; the comparison hint while [visible]; then the tool's bar, New photo and Regenerate
 * (the first commit's CallbackAdapter kind 25 fills it). Back, the comparison's touches and the bar's taps go to
 * [onResult].
 */
@Suppress("UNCHECKED_CAST")
fun render(
    name: String, first: ResultBox, second: ResultBox, enabled: Boolean, visible: Boolean, scope: LoaderSource?,
    onResult: Function1<*, *>, composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-1189318722)
    composeIn(restart) {
        val onIntent = onResult as (Any?) -> Unit
        val loading = !enabled
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            BackTitleRow(name) { onIntent(FinishAction) }
            Box(Modifier.fillMaxWidth().weight(1f)) {
                ImageBoxContent(
                    isVisible = loading && (scope == LoaderSource.REVEAL || second.value == null),
                    isEnabled = true,
                    beforeImage = first.value?.let { ImageRef(it) },
                    afterImage = second.value?.let { ImageRef(it) },
                    imageUrl = ImageRef(first.value as android.net.Uri),
                    shape = SliderStyle(RoundedCornerShape(16.dp)),
                    onImageClick = onIntent,
                    progressInfo = AiImageLoadingState(isLoading = loading, isIndeterminate = true),
                    isLoading = loading,
                    paddingValues = PaddingValues(0.dp),
                    overlayImage = null,
                    fallbackImageUrl = null,
                )
            }
            if (visible && second.value != null && !loading) {
                Text(stringResource(R.string.ai_image_compare_hint), color = Color.White)
            }
            val bar = remember(onResult) { ClickableItemList().also { CallbackAdapter(25, onResult).invoke(it) } }
            ClickableItemBar(bar, !loading)
        }
    }
    restart.endRestartGroup()?.updateScope(
        ActionInvoker(name, first, second, enabled, visible, scope, onResult, changed) as (Composer, Int) -> Unit,
    )
}
