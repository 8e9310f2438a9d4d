// Material's DrawerState under the shrunk name n0_2 kind 21 reads its positional threshold through (requireDensity as a).
package s2

import androidx.compose.ui.unit.Density

typealias w0_2 = androidx.compose.material.DrawerState

/** The density the drawer was laid out with (private in the library, so its own requireDensity is run by name). */
fun w0_2.a(): Density =
    androidx.compose.material.DrawerState::class.java.getDeclaredMethod("requireDensity")
        .apply { isAccessible = true }.invoke(this) as Density
