// Compose's focus modifiers under the shrunk name the lowered code calls.
package t3

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object d_2 {
    /** focusRequester(requester) */
    @JvmStatic
    fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
