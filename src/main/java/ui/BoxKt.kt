// Compose ui's modifier materialization and composed modifiers as the lowered code calls them (BoxKt).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BoxKt {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ModifierFactory.materialize(composer, modifier)

    /** A composed modifier ([factory] makes it in the composition), under the name ComposeBlockLambda calls. */
    @JvmStatic
    fun pointerInput(modifier: Modifier, inspectorInfo: Function1<*, *>, factory: Any): Modifier =
        o3.a_2.a(modifier, inspectorInfo, factory)
}
