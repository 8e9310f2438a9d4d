// compose-ui's LocalContext under the shrunk name the lowered code reads it by.
package b0

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object d_2 {
    /** LocalContext.current */
    @JvmStatic
    fun E(composer: Composer): Context = composer.consume(LocalContext)
}
