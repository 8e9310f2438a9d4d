// paging-compose's collectAsLazyPagingItems under the shrunk name the lowered code calls (the
// library is not served here: app.paging.LazyItemSource holds the presented pages).
package oa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import app.home.compose.composedValue
import app.paging.LazyItemSource
import kotlinx.coroutines.flow.Flow

object f_2 {
    /** flow.collectAsLazyPagingItems() */
    @JvmStatic
    fun <T : Any> a(flow: Flow<PagingData<T>>, composer: Composer): LazyItemSource<T> = composedValue(composer) {
        val source = remember(flow) { LazyItemSource<T>() }
        LaunchedEffect(source) { source.collectFrom(flow) }
        source
    }
}
