// Compose's focus modifiers under the shrunk name the lowered code calls.
package t3

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

object d_2 {
    /** focusRequester(requester) */
    @JvmStatic
    fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    /** onFocusChanged(onFocusChanged) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (androidx.compose.ui.focus.FocusState) -> Unit)
}
