// The lazy column of home's content slot under the name the first commit's app/home2/PaddedScreenContent calls: a
// one-line join to Compose's LazyColumn (its other values are the lowered call's defaults, mask 504).
package app.toollist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

object ToolLazyList {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Render(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Any?,
        verticalArrangement: Any?,
        horizontalAlignment: Any?,
        userScrollDefault: Boolean,
        flingBehavior: Any?,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) { LazyColumn(modifier, state, contentPadding) { content(this) } }
}
