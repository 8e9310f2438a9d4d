// Material's ModalBottomSheet file (ModalBottomSheetKt) under the shrunk name the lowered code uses.
package s2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import app.home.compose.composedValue

object b2_2 {
    /**
     * ModalBottomSheetPositionalThreshold in dp (n0_2 kind 22: ModalBottomSheetState's positional threshold); private
     * in the library, so its own value is read by name.
     */
    @JvmField
    val a: Float = Class.forName("androidx.compose.material.ModalBottomSheetKt")
        .getDeclaredField("ModalBottomSheetPositionalThreshold").apply { isAccessible = true }.getFloat(null)

    /** rememberModalBottomSheetState(Hidden, skipHalfExpanded = true): appNavHost's sheet state. */
    @JvmStatic
    fun c(changed: Int, defaults: Int, composer: Composer): ModalBottomSheetState =
        composedValue(composer) { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true) }
}
