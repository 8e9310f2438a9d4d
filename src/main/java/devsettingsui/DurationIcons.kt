// The dev settings' duration stepper buttons' contents (ItemContentLambda kind 5): a minus and a plus.
package devsettingsui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.support.composeIn

object DurationIcons {
    @JvmField
    val leadingIcon: (Composer, Int) -> Unit = { composer, _ -> composeIn(composer) { Text("\u2212", color = Color.White) } }

    @JvmField
    val trailingIcon: (Composer, Int) -> Unit = { composer, _ -> composeIn(composer) { Text("+", color = Color.White) } }
}
