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
import filters.FiltersViewModel
import kotlinx.coroutines.launch
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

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
    // The list, close, apply and the intensity are the view model's of the entry that shows the screen.
    filters: List<FilterModel> = hiltViewModel<FiltersViewModel>().filters.collectAsState().value,
    onClose: () -> Unit = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher.let { back -> { back?.onBackPressed() } },
    onApply: (() -> Unit)? = hiltViewModel<FiltersViewModel>().let { viewModel -> { viewModel.finishTool() } },
    intensity: () -> Float? = hiltViewModel<FiltersViewModel>().intensity.collectAsState().let { state -> { state.value } },
    onIntensityChange: (Float) -> Unit = hiltViewModel<FiltersViewModel>().let { viewModel -> { viewModel.setIntensity(it) } },
) {
    ToolScreenScaffold({ filteredImage() ?: originalImage() }, onClose, onApply) {
        // While a filter renders: its progress, or a running bar while none is known.
        if (isProcessing) progress().let { if (it > 0f) LinearProgressIndicator({ it }, Modifier.fillMaxWidth()) else LinearProgressIndicator(Modifier.fillMaxWidth()) }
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

/**
 * The view model's [source] values as the screen's progress fraction. [kind] 2: the rendering's
 * flag (0 while a filter renders: no fraction known; 1 when done).
 */
class ProgressFlow(private val kind: Int, private val source: Flow<*>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) = source.map {
        when (kind) {
            2 -> if (it == true) 0f else 1f
            else -> (it as Number).toFloat()
        }
    }.collect(collector)
}

// The names the screen's caller uses for the view model's work.
/** Sets the chosen filter's intensity (0..1); the view model blends the preview by it. */
fun FiltersViewModel.setIntensity(value: Float) {
    savedStateHandle["INTENSITY_KEY"] = value
}

/** Applies the selected filter to the full image and hands the file on. */
fun FiltersViewModel.finishTool() {
    viewModelScope.launch { FilterSelectCoroutine(this@finishTool)() }
}
