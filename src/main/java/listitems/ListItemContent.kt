package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.composeIn

/**
 * A lazy list's item (app/ui/gallery/DispatchingLambda kind 16, mode 4): the item of [items] at the index, as a row
 * of its text; a tap hands the item to [onClick].
 */
class ListItemContent(
    private val items: List<*>,
    private val onClick: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") source: List<*>,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) { ItemRow(items[index as Int], onClick) }
        return Unit
    }
}

/** One item's row: its text, white on the app's dark screens; a tap hands [item] to [onClick]. */
@Composable
fun ItemRow(item: Any?, onClick: Function1<Any?, Any?>) {
    Text(
        item.toString(),
        color = Color.White,
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
    )
}
