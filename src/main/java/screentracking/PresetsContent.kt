package screentracking

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dispatch.ValueHolder
import app.home.PlayerPool
import app.preload.PreloadDone
import app.preload.PresetItemContent
import app.preload.PresetPendingData
import app.preload.PresetTabsContent
import app.renvirex.PresetScreenContent
import app.state3.ResultBox
import presetkind.PresetKindHolder
import ui.model.PresetType
import app.media.*

/**
 * The presets (looks) screen: the first commit's top bar of the [catalog], the themes' tabs (pages of the first
 * commit's PresetItemContent: a theme's title, filled when chosen; [selectedIndex] first) over the chosen theme's presets (items of its PresetTabsContent: a tile chosen by
 * the theme's type, a VIDEO preset's with the clip home's PlayerPool plays for it); a tap hands the preset to
 * [onPresetClick].
 */
@Composable
internal fun PresetsContent(
    themes: List<preset.PresetCategoryModel>, selectedIndex: Int, catalog: app.preset.PresetScreenType, onPresetClick: (Any?) -> Any?,
) {
    var selected by remember(selectedIndex) { mutableIntStateOf(selectedIndex) }
    // The app graph's factory (as home's pool): the entry's default one cannot build it.
    val pool: PlayerPool = viewModel(factory = yr.a_2.t(checkNotNull(LocalViewModelStoreOwner.current), currentComposer))
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp)) {
        // The first commit's presets top bar (PresetScreenContent kind 4): the catalog's title; its back (PreloadDone) goes back.
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val onAction = remember(back) { { event: Any? -> if (event === PreloadDone.instance) back?.onBackPressed() } }
        val kind = if (catalog == app.preset.PresetScreenType.VIDEO) PresetKindHolder.VIDEO else PresetKindHolder.LOOKS
        PresetScreenContent(4, kind, onAction).invoke(currentComposer, 0)
        val onSelect: (Int) -> Unit = { selected = it }
        HorizontalPager(
            rememberPagerState { themes.size }, Modifier.fillMaxWidth().padding(top = 12.dp),
            pageSize = PageSize.Fixed(128.dp), pageSpacing = 8.dp,
        ) { page ->
            PresetItemContent(themes, selected, onSelect).invoke(this, page, currentComposer, 0)
        }
        val category = themes.getOrNull(selected)
        val presets = category?.presets.orEmpty()
        // A VIDEO theme's presets are what home's PlayerPool assigns its two players to; they play in their items.
        LaunchedEffect(category?.id, category?.presetType) {
            if (category?.presetType == PresetType.VIDEO) {
                pool.shownThemeIds.clear()
                pool.shownThemeIds[category.id] = presets.map { it.id }.toSet()
                pool.requestRefresh()
            }
        }
        val assigned by pool.players.collectAsStateWithLifecycle()
        val players = ResultBox(assigned.filter { it.videoId == category?.id && it.sessionId != null }.associate { it.sessionId!! to it.player })
        val selectedIds = remember { ValueHolder { emptySet<Long>() } }
        val onClick: (PresetPendingData) -> Unit = { data -> onPresetClick(data.preset) }
        LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(presets.size, key = { presets[it].id }) { page ->
                // The card size: the preset cards' of home (140 by 200 dp); the first commit's looks body that computed its own is absent.
                PresetTabsContent(presets, category, onClick, null, app.home.CARD_SIZE, players, selectedIds).invoke(this, page, currentComposer, 0)
            }
        }
    }
}
