package devwidgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.support.packedOf

/** The dev settings' value rows. */
object WidgetHelpers {
    /**
     * A named value: a tap selects the row, and the selected row edits its value in a dialog whose OK hands the
     * text to [onValueChange] (an empty text clears the value); either button clears the selection.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun valueRow(
        name: String, value: String?, key: String, selected: Boolean, onSelect: Function0<*>, onValueChange: Function1<*, *>,
        onDismiss: Function0<*>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Row(Modifier.clickable { onSelect() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(name, Modifier.weight(1f))
            Text(value ?: "")
        }
        if (selected) {
            var text by remember(key) { mutableStateOf(value ?: "") }
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = {
                    TextButton({ (onValueChange as (Any?) -> Any?)(text.ifEmpty { null }); onDismiss() }) { Text("OK") }
                },
                dismissButton = { TextButton({ onDismiss() }) { Text("Cancel") } },
                title = { Text(name) },
                text = { OutlinedTextField(text, { text = it }) },
            )
        }
    }

    /** [value] sp, packed. */
    @JvmStatic
    fun sp(value: Int): Long = packedOf(value.sp)
}
