// The dev settings' value picker (ItemContentLambda kind 5): the row shows [title] and [value]; a tap runs
// [onExpand]; while [expanded], a menu of [options], a pick handing its index to [onSelect] and closing the menu
// ([onDismiss], also run when the menu is dismissed).
package choicepickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn
import theme.Palette

object ChoicePickers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChoicePicker(
        title: String,
        value: String?,
        options: List<String>,
        expanded: Boolean,
        onExpand: Function0<*>,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Box {
            Row(Modifier.fillMaxWidth().clickable { onExpand() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(title, Modifier.weight(1f), color = Color.White)
                Text(value.orEmpty(), color = colorOf(Palette.secondaryText))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss() }) {
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(text = { Text(option) }, onClick = {
                        (onSelect as (Int) -> Any?)(index)
                        onDismiss()
                    })
                }
            }
        }
    }
}
