package app.compose.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aiimage.BackTitleRow
import app.compose.lambda.AvatarComposeContent
import app.compose.lambda.AvatarsIntent
import app.compose.lambda.NavigateUpIntent
import app.coroutines.ToolSlotContent
import app.images.ImageSource
import app.support.composeIn
import tap.photo.boost.restoration.R

/**
 * The couple selection (TalneRixCoupleSelectionDestination): under a back row, the first commit's
 * ToolSlotContent index 4 (the info and the couple preset's picture) and, below, its
 * AvatarComposeContent kind 0 (one photo slot a person and Generate).
 */
object CoupleSelectionScreen {
    /** The screen as the couple entry (ScreenEntry kind 0) draws it: its actions go to [onAction]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(presetImageUrl: String?, firstPhoto: ImageSource?, secondPhoto: ImageSource?, onAction: Function1<*, *>, composer: Composer, changed: Int) =
        composeIn(composer) {
            val action = onAction as (AvatarsIntent) -> Any?
            Scaffold(
                Modifier.systemBarsPadding(),
                topBar = { Box(Modifier.padding(16.dp)) { BackTitleRow(stringResource(R.string.ai_avatars_title)) { action(NavigateUpIntent) } } },
                bottomBar = {
                    Box(Modifier.fillMaxWidth().height(220.dp).padding(16.dp)) {
                        AvatarComposeContent(firstPhoto, secondPhoto, onAction, 0).invoke(currentComposer, 0)
                    }
                },
                containerColor = Color.Black,
            ) { padding -> ToolSlotContent(presetImageUrl.orEmpty(), 4).invoke(padding, currentComposer, 0) }
        }
}
