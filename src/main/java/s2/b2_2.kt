// Material's ModalBottomSheet file (ModalBottomSheetKt) under the shrunk name the lowered code uses.
package s2

object b2_2 {
    /**
     * ModalBottomSheetPositionalThreshold in dp (n0_2 kind 22: ModalBottomSheetState's positional threshold); private
     * in the library, so its own value is read by name.
     */
    @JvmField
    val a: Float = Class.forName("androidx.compose.material.ModalBottomSheetKt")
        .getDeclaredField("ModalBottomSheetPositionalThreshold").apply { isAccessible = true }.getFloat(null)
}
