package app.editor.filters

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.editor.ToolScreenScaffold
import app.filter.FilterModel
import androidx.lifecycle.viewModelScope
import filters.FilterSelectCoroutine
import filters.FilterThumbnailCoroutine
import filters.FiltersViewModel
import filters.IntensityRestoreCoroutine
import kotlinx.coroutines.launch

/**
 * The filters tool: the filtered image (the original until one is rendered), a progress bar
 * while a filter renders, and the row of filters, each on a thumbnail of the photo.
 */
@Composable
fun FiltersToolScreen(
    originalImage: () -> Bitmap?,
    filteredImage: () -> Bitmap?,
    progress: () -> Float,
    isProcessing: Boolean,
    selectedFilterIndex: Int,
    listState: LazyListState,
    filteredThumbnail: suspend (FilterModel) -> ImageBitmap,
    onFilterSelected: (Int) -> Unit,
    filters: List<FilterModel> = emptyList(),
    onClose: () -> Unit = {},
    onApply: (() -> Unit)? = null,
) {
    ToolScreenScaffold({ filteredImage() ?: originalImage() }, onClose, onApply) {
        if (isProcessing) LinearProgressIndicator({ progress() }, Modifier.fillMaxWidth())
        LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(filters) { index, filter ->
                var thumbnail by remember(filter) { mutableStateOf<ImageBitmap?>(null) }
                LaunchedEffect(filter) { thumbnail = filteredThumbnail(filter) }
                val frame = if (index == selectedFilterIndex) Color.White else Color.DarkGray
                Column(
                    Modifier.clickable { onFilterSelected(index) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    thumbnail?.let { Image(it, filter.name, Modifier.size(64.dp).border(2.dp, frame)) }
                    Text(filter.name, color = frame)
                }
            }
        }
    }
}

// The names the screen's caller uses for the view model's work.
suspend fun FiltersViewModel.createFilteredThumbnailImage(filter: FilterModel) = FilterThumbnailCoroutine(this, filter)()

/** Selects the filter at [index]: saved first, then rendered at the filter's own intensity. */
fun FiltersViewModel.selectFilterAt(index: Int) {
    savedStateHandle["SELECTED_FILTER_INDEX_KEY"] = index
    viewModelScope.launch { IntensityRestoreCoroutine(this@selectFilterAt, index)() }
}

/** Applies the selected filter to the full image and hands the file on. */
fun FiltersViewModel.finishTool() {
    viewModelScope.launch { FilterSelectCoroutine(this@finishTool)() }
}
