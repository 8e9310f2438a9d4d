package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.banner.ComposeWrapper
import app.support.composeIn

/** The icon buttons of the lowered home pieces. */
object ActionButtons {
    /**
     * An icon button showing the drawable [icon] (none: an empty button), [enabled]; a tap runs [onClick].
     * Restarted by app.banner.ComposeWrapper mode 1, which hands back the caller's [changed] flags and [defaults].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ActionButton(modifier: Modifier?, icon: Int?, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val scope = composer.startRestartGroup(-1_642_090_417)
        composeIn(scope) {
            IconButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled) {
                if (icon != null) Icon(painterResource(icon), contentDescription = null)
            }
        }
        scope.endRestartGroup()?.updateScope(ComposeWrapper(modifier, icon, enabled, onClick, changed, defaults) as (Composer, Int) -> Unit)
    }
}
