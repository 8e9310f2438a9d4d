@file:JvmName("LazyLists")

package app.ui.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.composeIn

/**
 * A lazy column from lowered code: [content] fills its list scope. Bit n of [defaults] set means the
 * n-th argument takes LazyColumn's default (bit 1 the state, bit 2 the content padding); the others
 * are LazyColumn's defaults as well.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun lazyList(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arg3: Any?, arg4: Any?, arg5: Any?,
    arg6: Boolean, arg7: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer) {
    LazyColumn(
        modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        state = if (defaults and 2 != 0 || state == null) rememberLazyListState() else state,
        contentPadding = if (defaults and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
        content = content as LazyListScope.() -> Unit,
    )
}
