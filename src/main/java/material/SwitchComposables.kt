package material

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

/** Compose material's Switch as the lowered rows call it (checked, modifier, enabled, change callback). */
object SwitchComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toggle(checked: Boolean, modifier: Modifier, enabled: Boolean, onCheckedChange: Function1<*, *>?, composer: Composer, changed: Int) =
        composeIn(composer) { Switch(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier, enabled = enabled) }
}
