// Material3's bottom-sheet drag handle under the shrunk name the lowered picker calls (centred at the top of the sheet).
package qy

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

object a0_2 {
    /** BottomSheetDefaults.DragHandle(modifier) */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { BottomSheetDefaults.DragHandle(modifier) }

    /** The same, as the boost packs' sheet (PurchaseHeader) calls it from Kotlin. */
    @Composable
    @JvmName("dragHandle")
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(modifier: Modifier) = BottomSheetDefaults.DragHandle(modifier)
}
