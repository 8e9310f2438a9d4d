package app.mescreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.MediaRouteState
import app.layout.ItemList
import app.layout.ItemListState
import app.paging.LazyItemSource
import tap.photo.boost.restoration.R
import ui.model.MeContentUiModel

/**
 * The Me tab: the user's generations from [MeScreenViewModel], one tab for photos and one for
 * videos (the tab labels are the first commit's TabButtonContent; the empty texts follow
 * MeScreenPageContent's choice by tab id), newest first. The selection row is the first commit's
 * SelectionBarContent (SelectedContentPanel); "Select all" is its SelectionUpdater. A long press
 * turns selection mode on; in selection mode a tap adds or removes an item (OnSelectContent with
 * the new selection), otherwise it opens the item (OnClickContent). The empty state's button
 * sends OnNavigateToPresets for its kind.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MeTabContent(
    viewModel: MeScreenViewModel,
    isSelectionMode: Boolean,
    selectedContents: Set<MeContentUiModel>,
    onEvent: (SelectionEvent) -> Unit,
    thumbnail: @Composable (MeContentUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.tabsState.collectAsState()
    val tabs = state.tabs
    val shownTab = remember { ItemList(ItemListState(MediaRouteState(0))) }
    val page = shownTab.state.pageState
    val images = pagedItems(viewModel.imagesFlow)
    val videos = pagedItems(viewModel.videosFlow)
    val tabId = tabs[page.intValue].id
    val items = if (tabId == 1) videos else images

    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.home_tab_title_ai_me), style = MaterialTheme.typography.headlineSmall)
        @Suppress("UNCHECKED_CAST")
        (SelectionBarContent(Modifier, isSelectionMode, selectedContents, 0f, onEvent, 0, 0) as @Composable () -> Unit)()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            tabs.forEachIndexed { index, tab ->
                val label = remember(tab) { TabButtonContent(tab.name.textRes) }
                // The labels are white: the shown tab is on the accent colour, the other on dark grey.
                val colors = if (index == page.intValue) ButtonDefaults.buttonColors()
                else ButtonDefaults.buttonColors(containerColor = Color(0xFF3A3A3C))
                Button(onClick = { page.intValue = index }, colors = colors) { label(this) }
            }
            if (isSelectionMode) {
                val selectAll = SelectionUpdater(tabs, shownTab, images, videos, selectedContents, isSelectionMode, onEvent)
                TextButton(onClick = { selectAll.invoke() }) { Text(stringResource(R.string.me_selection_select_all)) }
            }
        }
        if (items.loaded && items.itemCount == 0) {
            val isImage = tabId == 0
            Column(Modifier.fillMaxWidth().padding(top = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(if (isImage) R.string.me_screen_image_empty_title else R.string.me_screen_video_empty_title))
                Button(onClick = { onEvent(OnNavigateToPresets(if (isImage) "IMAGE" else "VIDEO")) }, Modifier.padding(top = 12.dp)) {
                    Text(stringResource(if (isImage) R.string.me_screen_image_empty_button else R.string.me_screen_video_empty_button))
                }
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(items.itemCount) { index ->
                    // Reading the item through the source lets it load the next page near the end.
                    val item = items[index] ?: return@items
                    val selected = item in selectedContents
                    Box(
                        Modifier
                            .border(if (selected) 3.dp else 0.dp, if (selected) Color(0xFF0A84FF) else Color.Transparent)
                            .combinedClickable(
                                onClick = {
                                    when {
                                        !isSelectionMode -> onEvent(OnClickContent(item, tabId == 1))
                                        selected -> onEvent(OnSelectContent((selectedContents - item).toList()))
                                        else -> onEvent(OnSelectContent((selectedContents + item).toList()))
                                    }
                                },
                                onLongClick = {
                                    if (!isSelectionMode) onEvent(SetSelectionMode(true))
                                    onEvent(OnSelectContent((selectedContents + item).toList()))
                                },
                            ),
                    ) {
                        thumbnail(item)
                    }
                }
            }
        }
    }
}

@Composable
private fun pagedItems(flow: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<MeContentUiModel>>): LazyItemSource<MeContentUiModel> {
    val items = remember(flow) { LazyItemSource<MeContentUiModel>() }
    LaunchedEffect(items) { items.collectFrom(flow) }
    return items
}
