// Compose's composition locals under the shrunk name the lowered code reads.
package p4

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object g1_2 {
    /** LocalDensity */
    @JvmField
    val h: CompositionLocal<Density> = LocalDensity

    /** LocalFocusManager */
    @JvmField
    val i: CompositionLocal<androidx.compose.ui.focus.FocusManager> = androidx.compose.ui.platform.LocalFocusManager
    /** LocalLayoutDirection */
    @JvmField
    val n: CompositionLocal<androidx.compose.ui.unit.LayoutDirection> = androidx.compose.ui.platform.LocalLayoutDirection

    /** LocalWindowInfo */
    @JvmField
    val t: CompositionLocal<androidx.compose.ui.platform.WindowInfo> = androidx.compose.ui.platform.LocalWindowInfo
}
