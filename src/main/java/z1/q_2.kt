// Compose foundation's rememberLazyListState under the shrunk name the lowered code calls.
package z1

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import app.support.composeValue

object q_2 {
    /** rememberLazyListState(); mask bits 1 and 2 default the first visible item's index and offset. */
    @JvmStatic
    fun a(defaults: Int, mask: Int, composer: Composer): LazyListState = composeValue(composer) { rememberLazyListState() }
}
