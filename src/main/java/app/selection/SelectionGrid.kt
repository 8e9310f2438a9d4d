// The Me tab's grid in home's content slot under the name the first commit's app/home2/PaddedScreenContent calls: the
// Me tab's frame (MeTabContent below: its pages are the first commit's MeScreenPageContent) over the Me screen's
// view model from the app's graph, [selected] the chosen generations, each event handed to [onToggle], starting
// [cornerRadius] below the top (MediaHomeScreen's contentTop: 116 dp while a job's banner shows over it, else 8 dp).
package app.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dispatch.MediaRouteState
import app.layout.ItemList
import app.layout.ItemListState
import app.media.MediaIntent
import app.mescreen.MeScreenPageContent
import app.mescreen.MeScreenViewModel
import app.mescreen.OnClickContent
import app.mescreen.OnRetryGeneration
import app.mescreen.OnSelectContent
import app.mescreen.SelectionBarContent
import app.mescreen.SelectionEvent
import app.mescreen.SelectionUpdater
import app.mescreen.SetSelectionMode
import app.mescreen.TabButtonContent
import app.paging.LazyItemSource
import app.support.composeIn
import tap.photo.boost.restoration.R
import ui.model.MeContentType
import ui.model.MeContentUiModel

object SelectionGrid {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Render(
        modifier: Modifier,
        selectionEnabled: Boolean,
        selected: Set<Any?>,
        cornerRadius: Float,
        onToggle: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        val factory = yr.a_2.t(checkNotNull(LocalViewModelStoreOwner.current), currentComposer)
        val viewModel: MeScreenViewModel = viewModel(factory = factory)
        // [cornerRadius] is MediaHomeScreen's contentTop: where the content starts, below a job's banner while one shows.
        MeTabContent(viewModel, selectionEnabled, selected as Set<MeContentUiModel>, onToggle, modifier.padding(top = cornerRadius.dp))
    }
}

/**
 * The Me tab's frame around the first commit's pieces: the user's generations from
 * [MeScreenViewModel], one tab for photos and one for videos (the tab labels are its
 * TabButtonContent), each page its MeScreenPageContent (the empty prompt, whose button sends
 * OnNavigateToPresets, or ToolUiComponents' thumbnail grid). The selection row is its
 * SelectionBarContent (SelectedContentPanel); "Select all" is its SelectionUpdater.
 */
@Composable
private fun MeTabContent(
    viewModel: MeScreenViewModel,
    isSelectionMode: Boolean,
    selectedContents: Set<MeContentUiModel>,
    onEvent: (SelectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.tabsState.collectAsState()
    val tabs = state.tabs
    val shownTab = remember { ItemList(ItemListState(MediaRouteState(0))) }
    val page = shownTab.state.pageState
    val images = pagedItems(viewModel.imagesFlow)
    val videos = pagedItems(viewModel.videosFlow)

    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.home_tab_title_ai_me), style = MaterialTheme.typography.headlineSmall, color = androidx.compose.ui.graphics.Color.White)
        @Suppress("UNCHECKED_CAST")
        (SelectionBarContent(Modifier, isSelectionMode, selectedContents, 0f, onEvent, 0, 0) as @Composable () -> Unit)()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            tabs.forEachIndexed { index, tab ->
                val label = remember(tab) { TabButtonContent(tab.name.textRes) }
                // The labels are white: the shown tab is on the accent colour, the other on dark grey.
                val colors = if (index == page.intValue) ButtonDefaults.buttonColors(containerColor = Color(0xFF6C4DFF))
                else ButtonDefaults.buttonColors(containerColor = Color(0xFF3A3A3C))
                Button(onClick = { page.intValue = index }, colors = colors) { label(this) }
            }
            if (isSelectionMode) {
                val selectAll = SelectionUpdater(tabs, shownTab, images, videos, selectedContents, isSelectionMode, onEvent)
                TextButton(onClick = { selectAll.invoke() }, colors = ButtonDefaults.textButtonColors(contentColor = Color.White)) { Text(stringResource(R.string.me_selection_select_all)) }
            }
        }
        // The pages are the first commit's MeScreenPageContent: the empty prompt or the thumbnail
        // grid of the tab's generations; the pager follows the tab buttons and they follow it.
        val pagerState = rememberPagerState(page.intValue) { tabs.size }
        LaunchedEffect(page.intValue) { if (pagerState.currentPage != page.intValue) pagerState.scrollToPage(page.intValue) }
        LaunchedEffect(pagerState.currentPage) { page.intValue = pagerState.currentPage }
        val pageContent = MeScreenPageContent(
            tabs, images, videos, { event -> onPageEvent(event, isSelectionMode, selectedContents, onEvent) },
            Modifier, selectedContents, isSelectionMode, 16f,
        )
        HorizontalPager(pagerState, Modifier.weight(1f)) { index -> pageContent.invoke(this, index) }
    }
}

/**
 * A thumbnail's intent as the Me screen's events: a tap opens the item (OnClickContent), or in
 * selection mode adds or removes it (OnSelectContent with the new selection); a long press turns
 * selection mode on with the item; Retry is OnRetryGeneration. The rest (the empty page's
 * OnNavigateToPresets) goes on as it is.
 */
private fun onPageEvent(
    event: SelectionEvent,
    isSelectionMode: Boolean,
    selectedContents: Set<MeContentUiModel>,
    onEvent: (SelectionEvent) -> Unit,
) {
    when (event) {
        is MediaIntent.Open -> when {
            !isSelectionMode -> onEvent(OnClickContent(event.item, event.item.type == MeContentType.VIDEO))
            event.item in selectedContents -> onEvent(OnSelectContent((selectedContents - event.item).toList()))
            else -> onEvent(OnSelectContent((selectedContents + event.item).toList()))
        }
        is MediaIntent.StartSelection -> {
            if (!isSelectionMode) onEvent(SetSelectionMode(true))
            onEvent(OnSelectContent((selectedContents + event.item).toList()))
        }
        is MediaIntent.Retry -> onEvent(OnRetryGeneration(event.item))
        else -> onEvent(event)
    }
}

@Composable
private fun pagedItems(flow: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<MeContentUiModel>>): LazyItemSource<MeContentUiModel> {
    val items = remember(flow) { LazyItemSource<MeContentUiModel>() }
    LaunchedEffect(items) { items.collectFrom(flow) }
    return items
}
