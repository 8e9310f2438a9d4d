// Compose foundation's rememberOverscrollEffect under the shrunk name the lowered pager calls.
package app.boost.coroutine

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composer
import app.support.composeValue

object s1_2 {
    @JvmStatic
    fun a(composer: Composer): OverscrollEffect? = composeValue(composer) { rememberOverscrollEffect() }
}
