// The lazy list's item provider under the shrunk name of ToolActionTask's last kind (a copy of the library's
// item-provider lambda), joined to the real class; the library keeps that class private to its file, so it is built by name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

/** LazyListItemProviderImpl(state, interval content, item scope, key index map). */
internal fun f_2(state: LazyListState, content: LazyListScope, scope: LazyItemScope, keyIndexMap: LazyLayoutKeyIndexMap): LazyListItemProvider =
    Class.forName("androidx.compose.foundation.lazy.LazyListItemProviderImpl")
        .getDeclaredConstructor(LazyListState::class.java, LazyListIntervalContent::class.java, LazyItemScopeImpl::class.java, LazyLayoutKeyIndexMap::class.java)
        .apply { isAccessible = true }
        .newInstance(state, content, scope, keyIndexMap) as LazyListItemProvider
