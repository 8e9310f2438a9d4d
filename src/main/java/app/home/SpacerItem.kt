/*
 * Lazy-list item that makes a single d_2.f call with a fixed resource id, offset from the top by
 * topPadding in dp; the item scope is unused.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2

class SectionTitleItem(
    val topPadding: Float,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        d_2.f(2131951920, Modifier.padding(top = topPadding.dp))
    }
}
