package app.compose.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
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
import app.images.ImageSource
import app.support.composeIn
import tap.photo.boost.restoration.R

/**
 * The couple selection (TalneRixCoupleSelectionDestination): the couple preset's name and, through
 * the first commit's AvatarComposeContent kind 0, one photo slot a person and Generate.
 */
object CoupleSelectionScreen {
    /** The screen as the couple entry (ScreenEntry kind 0) draws it: its actions go to [onAction]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(title: String?, firstPhoto: ImageSource?, secondPhoto: ImageSource?, onAction: Function1<*, *>, composer: Composer, changed: Int) =
        composeIn(composer) {
            val action = onAction as (AvatarsIntent) -> Any?
            Column(
                Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                BackTitleRow(title.orEmpty()) { action(NavigateUpIntent) }
                Text(stringResource(R.string.ai_avatars_couple_selection_info), color = Color.LightGray)
                AvatarComposeContent(firstPhoto, secondPhoto, onAction, 0).invoke(currentComposer, 0)
            }
        }
}
