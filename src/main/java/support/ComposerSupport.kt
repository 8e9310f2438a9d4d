// Compose runtime slots as the lowered composed modifiers use them (ComposerSupport.*).
package support

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object ComposerSupport {
    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource = helpers.ComposeHelpers.newInteractionSource(composer)
}
