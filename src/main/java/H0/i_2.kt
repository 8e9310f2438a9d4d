// Compose UI's layout-node factory and setters (ComposeUiNode.Companion) under the shrunk names the
// lowered layouts read.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package H0

import androidx.compose.ui.node.ComposeUiNode

object i_2 {
    /** ComposeUiNode.Constructor. */
    @JvmField
    val b: () -> Any = ComposeUiNode.Constructor

    /** SetModifier. */
    @JvmField
    val c: Function2<*, *, *> = ComposeUiNode.SetModifier

    /** SetResolvedCompositionLocals. */
    @JvmField
    val d: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals

    /** SetMeasurePolicy. */
    @JvmField
    val e: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy

    /** SetCompositeKeyHash. */
    @JvmField
    val f: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
}
