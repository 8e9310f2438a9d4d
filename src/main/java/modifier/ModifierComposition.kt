package modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo

/** Compose's composed modifiers under the name the lowered modifiers call. */
object ModifierComposition {
    /** modifier.composed(inspectorInfo, factory) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: androidx.compose.ui.Modifier, inspectorInfo: Any, factory: Any): androidx.compose.ui.Modifier =
        modifier.composed(inspectorInfo as InspectorInfo.() -> Unit, factory as @Composable androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier)
}
