// Compose's composed modifiers under the shrunk name the lowered code calls.
package o3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.InspectorInfo

object a_2 {
    /** modifier.composed(inspectorInfo, factory) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, inspectorInfo: Any, factory: Any): Modifier =
        modifier.composed(inspectorInfo as InspectorInfo.() -> Unit, factory as @Composable Modifier.() -> Modifier)

    /** composer.materialize(modifier) */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.zIndex(zIndex) */
    @JvmStatic
    fun d(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}
