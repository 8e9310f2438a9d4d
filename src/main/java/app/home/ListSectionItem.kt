/*
 * Draws one lazy-list item: a d_2.f call with a fixed resource id, then a ListSectionContent list,
 * each padded from the top by its own value.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.misc.ListSection
import app.render.DeferredAction
import app.ui.util.MiscUtils
import com.bumptech.glide.d_2

class ListSectionItem(
    val topPadding: Float,
    val bottomPadding: Float,
    val items: List<Any>,
    val onItemClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        d_2.f(2131951915, Modifier.padding(top = topPadding.dp))
        // Clicks reach onItemClick through MiscUtils.wrapWithParam, paired with DeferredAction.
        ListSection.ListSectionContent(
            Modifier.padding(top = bottomPadding.dp),
            items,
            MiscUtils.wrapWithParam(onItemClick, DeferredAction),
        )
    }
}
