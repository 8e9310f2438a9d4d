package converter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.dropdown.ContentLambda
import app.support.composeIn

/** A composable the tree's lowered code calls as `DataConverter.Content(name, modifier, composer, changed, default)`. */
object DataConverter {
    /** A value line: [name] as plain text (restart scope: ContentLambda kind 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(name: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val scope = composer.startRestartGroup(-684_772_310)
        composeIn(scope) { Text(name, modifier ?: Modifier, color = Color.Black, fontSize = 15.sp) }
        scope.endRestartGroup()?.updateScope(ContentLambda(0, default, name, modifier) as (Composer, Int) -> Unit)
    }
}
