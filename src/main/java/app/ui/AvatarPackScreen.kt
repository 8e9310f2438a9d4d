package app.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.events.ComposableFunction
import app.models.DisplayMode
import app.preview.BringAlive
import app.preview.ExitRequested
import app.preview.ImagePreviewScreen
import app.preview.NavigateWithImage
import app.preview.PreviewStyle
import app.preview.ShareImage
import app.preview.ViewModelActionRequested
import ui.model.MeContentUiModel
import ui.model.PresetUiModel

/**
 * The image preview of the avatar pack's results (EntryComposableProvider kind 2), drawn as the written preview
 * screen draws it (ImagePreviewScreen: the pack's pictures [packUris], or the result of the shown generation [theme] when
 * there is no pack, Save (ViewModelActionRequested, the view model's save of the shown generation's result) and Share of
 * the shown picture, "Saved to your photos" once [index] counts a saved copy, back),
 * with, under it, "Bring alive" of that picture, the styles of [avatars] (a tap picks one), and the looks of the theme
 * ([themeId]). Save and Share wait while the preview is busy ([isIdle] false). Each tap goes to [onEvent], the
 * preview's intent handler. [isOffline] and [displayMode] are the preview's state as handed.
 */
@Composable
fun AvatarPackScreen(
    theme: MeContentUiModel?,
    themeId: Long?,
    index: Int,
    isOffline: Boolean,
    avatars: List<PresetUiModel?>,
    displayMode: DisplayMode,
    onEvent: (ComposableFunction) -> Unit,
    isIdle: Boolean,
    packUris: List<Uri>,
) {
    // A single generation (the Me tab's, [theme]) has no pack list: its result is the one page.
    val pages = packUris.ifEmpty { listOfNotNull(theme?.resultUri) }
    // [index] is no page: the first commit's writers of the view model's selectedIndexState count the copies the
    // preview saved into the photos (ImagePreviewLoadCoroutine adds one a saved share, SaveEventCollector one for a
    // generation opened already saved with its saved badge; WatermarkToggledOff and ResetSelectedIndex set it back
    // to 0), so "Saved to your photos" shows while it is above 0, and the picture the taps take is the pager's.
    val pager = rememberPagerState { pages.size }
    val current = pages.getOrNull(pager.currentPage)
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(Modifier.weight(1f)) {
            ImagePreviewScreen(
                pages, false, index > 0, !isIdle,
                { onEvent(ViewModelActionRequested) }, { onEvent(ShareImage(current)) }, { onEvent(ExitRequested) }, pager,
            )
        }
        Button(onClick = { onEvent(BringAlive(current)) }, enabled = isIdle, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text("Bring alive")
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(avatars.filterNotNull()) { preset ->
                Text(preset.name, color = Color.White, modifier = Modifier.clickable { onEvent(PreviewStyle(preset)) }.padding(8.dp))
            }
        }
        if (themeId != null) {
            Button(onClick = { onEvent(NavigateWithImage(themeId)) }, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text("Try more styles")
            }
        }
    }
}
