package composeutil

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** The Compose helpers of helpers.ComposeHelpers under the names the lowered layouts here call. */
object ComposeHelpers {
    /** Writes the node's composite key hash (remembered, then set on the node). */
    @JvmStatic
    fun applyKeyHash(key: Any?, composer: Composer, hash: Int, block: Function2<*, *, *>) =
        helpers.ComposeHelpers.applyKeyHash(key, composer, hash, block)

    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun createInteractionSource(composer: Composer): MutableInteractionSource = helpers.ComposeHelpers.newInteractionSource(composer)
}
