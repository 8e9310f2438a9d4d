package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.presets.ui.PresetImageSection
import app.presets.ui.PresetVideoSection
import app.effects.PresetSelectionAction
import app.preload.packedDpSize
import app.state3.ResultBox
import home.HomeVideoPlayer
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel
import ui.model.HomeSectionUiModel
import ui.model.PresetThemeUiModel
import ui.model.PresetType
import ui.model.PresetUiModel

/**
 * An AI tab (image or [video]): the create button (the generator), then each of [sections] (HomeViewModel's, of the
 * tab's media kind and the user's gender: the first commit's MediaKindFilter) with its themes as a tab row and the
 * chosen theme's presets. A video preset plays through the first commit's [PlayerPool]: the shown theme's presets on
 * screen are what it assigns its players to (HomeIntentHandler's OnVisibleVideoPresetsChanged), and a card whose preset
 * has a player shows it. The rows are the first commit's PresetVideoSection and PresetImageSection; a preset's
 * OnPresetClick and the visible presets go to [onIntent].
 */
@Composable
internal fun AiTabContent(
    video: Boolean,
    sections: List<HomeSectionUiModel>?,
    pool: PlayerPool,
    modifier: Modifier,
    onCreate: () -> Unit,
    onVisiblePresets: (themeId: Long, presetIds: List<Long>?) -> Unit,
    onIntent: (Any?) -> Unit,
    avatarThemes: List<AiPresetThemeModel>? = null,
    onAvatarThemeClick: (AiPresetThemeModel) -> Unit = {},
) {
    val shown = sections.orEmpty().filter { it.themes.isNotEmpty() }
    LazyColumn(
        modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(if (video) R.string.home_tab_title_ai_video else R.string.home_tab_title_ai_image),
                    style = MaterialTheme.typography.headlineSmall, modifier = Modifier.weight(1f),
                )
                Button(onClick = onCreate) { Text(stringResource(R.string.home_ai_tab_create)) }
            }
        }
        // The AI avatars' themes of the user's gender (TalneRixHomeViewModel.themes); a tap opens the theme.
        if (!avatarThemes.isNullOrEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(avatarThemes, key = { it.name }) { theme ->
                        Box(
                            Modifier.size(120.dp, 64.dp).background(Color(0xFF3A3F58), RoundedCornerShape(8.dp))
                                .clickable { onAvatarThemeClick(theme) }.padding(8.dp),
                            contentAlignment = Alignment.Center,
                        ) { Text(theme.name, color = Color.White) }
                    }
                }
            }
        }
        items(shown, key = { it.id }) { model ->
            val themes = model.themes
            val chosen = remember(model.id) { mutableIntStateOf(0) }
            val theme = themes[chosen.intValue.coerceIn(themes.indices)]
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                model.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(themes.size) { index ->
                        FilterChip(
                            selected = index == chosen.intValue,
                            onClick = { chosen.intValue = index },
                            label = { Text(themes[index].title.orEmpty()) },
                            colors = androidx.compose.material3.FilterChipDefaults.filterChipColors(labelColor = androidx.compose.ui.graphics.Color.White),
                        )
                    }
                }
                ThemePresetCards(model.uiType == PresetType.VIDEO, theme, pool, onVisiblePresets, onIntent) { themeModel ->
                    PresetSelectionAction(onIntent, themeModel, model, sections.orEmpty().indexOf(model), themeModel.presets.size, model.analyticsEvent.orEmpty())
                }
            }
        }
    }
}

/**
 * A theme's preset row, the first commit's PresetVideoSection (a video preset's preview card with the pool's player of
 * this theme and preset, ListItemContent mode 1; the presets on screen go to [onIntent] as OnVisibleVideoPresetsChanged,
 * and [onVisiblePresets] drops the theme once it leaves) or PresetImageSection (ListItemSection buttons); a tap runs
 * what [onClick] builds for the shown theme (the first commit's PresetSelectionAction).
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun ThemePresetCards(
    video: Boolean,
    themeModel: PresetThemeUiModel,
    pool: PlayerPool,
    onVisiblePresets: (themeId: Long, presetIds: List<Long>?) -> Unit,
    onIntent: (Any?) -> Unit,
    onClick: (PresetThemeUiModel) -> (PresetUiModel, Int) -> Unit,
) {
    if (video) DisposableEffect(themeModel.id) { onDispose { onVisiblePresets(themeModel.id, null) } }
    val players by pool.players.collectAsState()
    val onItemClick = onClick(themeModel) as (Long, Int) -> Unit
    if (video) {
        val pooled = ResultBox(players)
        PresetVideoSection(null, themeModel, pooled, 0f, 8f, CARD_SIZE, onItemClick, onIntent, currentComposer, 0)
    } else {
        PresetImageSection(null, themeModel, 0f, 8f, CARD_SIZE, onItemClick, currentComposer, 0)
    }
}

/** A preset card's packed DpSize: 140 by 200 dp. */
internal val CARD_SIZE = packedDpSize(140f, 200f)

/** Where a preset's media file lies on the content server (beside main.json). */
internal fun presetMediaUrl(fileName: String): String = "https://content.example/cdn/$fileName"
