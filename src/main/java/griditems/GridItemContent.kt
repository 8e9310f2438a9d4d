package griditems

import androidx.compose.runtime.Composer
import app.support.composeIn
import listitems.ItemRow

/**
 * A lazy grid's item (app/ui/gallery/DispatchingLambda kind 15, kind 1): the item of [items] at the index, drawn as
 * the lists' item row; a tap hands the item to [onClick].
 */
class GridItemContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val items: List<*>,
    private val onClick: Function1<Any?, Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) { ItemRow(items[index as Int], onClick) }
        return Unit
    }
}
