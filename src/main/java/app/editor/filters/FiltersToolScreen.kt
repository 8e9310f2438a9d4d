package app.editor.filters

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.editor.ToolScreenScaffold
import app.filter.FilterModel
import app.scaffold.LazyItemAnimationContent
import app.ui5.ValueSlider
import androidx.lifecycle.viewModelScope
import filters.FilterSelectCoroutine
import filters.FilterThumbnailCoroutine
import filters.FiltersViewModel
import filters.IntensityRestoreCoroutine
import kotlinx.coroutines.launch

/**
 * The filters tool: the filtered image (the original until one is rendered), a progress bar
 * while a filter renders, the intensity of the chosen filter (none for the original), and the
 * row of filters, each on a thumbnail of the photo (the tree's list item, LazyItemAnimationContent).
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
    intensity: () -> Float? = { null },
    onIntensityChange: (Float) -> Unit = {},
) {
    ToolScreenScaffold({ filteredImage() ?: originalImage() }, onClose, onApply) {
        if (isProcessing) LinearProgressIndicator({ progress() }, Modifier.fillMaxWidth())
        intensity()?.let { ValueSlider(Modifier.fillMaxWidth(), it, onValueChange = onIntensityChange) }
        LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(
                filters.size,
                itemContent = LazyItemAnimationContent(filters, selectedFilterIndex, filteredThumbnail as Function2<*, *, *>, onFilterSelected)
                    as @Composable LazyItemScope.(Int) -> Unit,
            )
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

/** Sets the chosen filter's intensity (0..1); the view model blends the preview by it. */
fun FiltersViewModel.setIntensity(value: Float) {
    savedStateHandle["INTENSITY_KEY"] = value
}

/** Applies the selected filter to the full image and hands the file on. */
fun FiltersViewModel.finishTool() {
    viewModelScope.launch { FilterSelectCoroutine(this@finishTool)() }
}
