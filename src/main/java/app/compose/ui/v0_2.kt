// Material's Drawer file (DrawerKt) under the shrunk name n0_2 kind 21 reads the drawer's positional threshold from.
package app.compose.ui

object v0_2 {
    /** DrawerPositionalThreshold in dp; private in the library, so its own value is read by name. */
    @JvmField
    val a: Float = Class.forName("androidx.compose.material.DrawerKt")
        .getDeclaredField("DrawerPositionalThreshold").apply { isAccessible = true }.getFloat(null)
}
