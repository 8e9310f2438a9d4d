// Compose foundation's rememberLazyGridState under the shrunk name the lowered code calls.
package a2

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import app.support.composeValue

object s0_2 {
    @JvmStatic
    fun a(composer: Composer): LazyGridState = composeValue(composer) { rememberLazyGridState() }
}
