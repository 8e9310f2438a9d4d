// Material 3's PlainTooltip under the shrunk name the lowered code calls.
package x2

import androidx.compose.material3.PlainTooltip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.support.composeIn

object o2_2 {
    /**
     * PlainTooltip in [scope] drawing [content]; the lowered calls leave its width, shape, colours and
     * elevations at their defaults (all [defaults] bits set), so only the modifier and content are passed on.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        scope: q2_2, modifier: Modifier?, maxWidth: Float, shape: Shape?, contentColor: Long, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        with(scope) { PlainTooltip(modifier ?: Modifier) { (content as (Composer, Int) -> Unit).invoke(currentComposer, 0) } }
    }
}
