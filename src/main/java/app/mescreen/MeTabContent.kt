package app.mescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tap.photo.boost.restoration.R
import ui.model.MeContentUiModel

/**
 * The Me tab: the user's generations from [MeScreenViewModel], one tab for photos and one for
 * videos (MeScreenPageContent's choice of source and empty texts by tab id), newest first.
 * An item opens [onContentClick]; the empty state's button sends OnNavigateToPresets for its kind.
 */
@Composable
fun MeTabContent(
    viewModel: MeScreenViewModel,
    onEvent: (SelectionEvent) -> Unit,
    thumbnail: @Composable (MeContentUiModel, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.tabsState.collectAsState()
    var selectedId by rememberSaveable { mutableStateOf(state.tabs.first().id) }
    val images = pagedItems(viewModel.imagesFlow)
    val videos = pagedItems(viewModel.videosFlow)
    val items = if (selectedId == 1) videos else images

    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.home_tab_title_ai_me), style = MaterialTheme.typography.headlineSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.tabs.forEach { tab ->
                FilterChip(
                    selected = tab.id == selectedId,
                    onClick = { selectedId = tab.id },
                    label = { Text(stringResource(tab.name.textRes)) },
                )
            }
        }
        if (items.loaded && items.list.isEmpty()) {
            val isImage = selectedId == 0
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
                items(items.list.size) { index ->
                    // Reading the item through the presenter lets it load the next page near the end.
                    val item = items[index] ?: return@items
                    thumbnail(item) { onEvent(OnClickContent(item, selectedId == 1)) }
                }
            }
        }
    }
}

/** The pages of a paging flow as a list that composition reads (what a lazy paging list holds). */
private class PagedItems<T : Any> {
    var list by mutableStateOf<List<T>>(emptyList())
    var loaded by mutableStateOf(false)

    val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }

    init {
        presenter.addOnPagesUpdatedListener { list = presenter.snapshot().items }
        presenter.addLoadStateListener { loaded = it.refresh is LoadState.NotLoading }
    }

    operator fun get(index: Int): T? = presenter[index]
}

@Composable
private fun <T : Any> pagedItems(flow: Flow<PagingData<T>>): PagedItems<T> {
    val items = remember(flow) { PagedItems<T>() }
    LaunchedEffect(items) { flow.collectLatest { items.presenter.collectFrom(it) } }
    return items
}
