package app.paging

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The pages of a paging flow as composition reads them (what paging-compose's lazy paging items
 * hold): [items] the loaded snapshot, [itemCount], [loaded] once the first refresh finished;
 * reading an item through [get] lets the presenter load the next page near the end.
 */
class LazyItemSource<T : Any> {
    @JvmField
    val items: MutableState<ItemSnapshotList<T>> = mutableStateOf(ItemSnapshotList(0, 0, emptyList()))

    private val loadedState = mutableStateOf(false)
    val loaded: Boolean get() = loadedState.value

    private val loadStates = mutableStateOf<CombinedLoadStates?>(null)

    /** The presenter's load states; before the first, refresh is loading (as paging-compose starts). */
    val loadState: CombinedLoadStates
        get() = loadStates.value ?: CombinedLoadStates(
            LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false),
            LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)),
        )

    private val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }

    init {
        presenter.addOnPagesUpdatedListener { items.value = presenter.snapshot() }
        presenter.addLoadStateListener {
            loadStates.value = it
            loadedState.value = it.refresh is LoadState.NotLoading
        }
    }

    /** The presenter of the pages (paging-compose's pagingDataPresenter, under the name SuspendLambdaCase kind 6 reads). */
    @Suppress("UNCHECKED_CAST")
    val c: PagingDataPresenter<Any> get() = presenter as PagingDataPresenter<Any>

    val itemCount: Int get() = items.value.size

    operator fun get(index: Int): T? = presenter[index]

    /** Presents each paging generation of [flow] (runs while collected). */
    suspend fun collectFrom(flow: Flow<PagingData<T>>) = flow.collectLatest { presenter.collectFrom(it) }

    /** [itemCount], under the name the lowered media picker (CommonUtils.MediaPickerContent) reads it by. */
    fun c(): Int = itemCount
}
