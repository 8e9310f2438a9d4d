// The remember steps of the lowered clickable factories, under the names they call.
package app.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object RememberHelpers {
    /** A new interaction source, remembered in the current (empty) slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
