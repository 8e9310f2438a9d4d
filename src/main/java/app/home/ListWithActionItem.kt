/*
 * Draws one lazy-list item: a d_2.f call with a fixed resource id, then a ListSectionWithAction
 * list, each padded from the top by its own value.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.misc.ValueHolder
import app.lists.ListSectionWithAction
import app.render.SelectAction
import app.ui.util.MiscUtils
import com.bumptech.glide.d_2

class ListWithActionItem(
    val topPadding: Float,
    val bottomPadding: Float,
    val items: List<Any>,
    val itemColors: ValueHolder,
    val onSelect: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        d_2.f(2131951916, Modifier.padding(top = topPadding.dp))
        // itemColors is forwarded unchanged; selections reach onSelect through
        // MiscUtils.wrapWithParam paired with SelectAction.
        ListSectionWithAction.render(
            Modifier.padding(top = bottomPadding.dp),
            items,
            itemColors,
            MiscUtils.wrapWithParam(onSelect, SelectAction),
        )
    }
}
