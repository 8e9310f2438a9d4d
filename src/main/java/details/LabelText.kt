// The label text of two slot bodies (app.coroutines.ToolSlotContent): the settings row's value beside its
// "ID" caption (mode 0, selectable) and a plain tooltip's text (mode 1).
package details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.support.composeIn

class LabelText(private val label: String, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        if (mode == 0) Text(label, color = Color.White, fontSize = 14.sp) else Text(label)
    }
}
