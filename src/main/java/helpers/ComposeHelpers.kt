// Compose helpers under the names the lowered code calls: string resources, sp sizes, the node's
// key hash and a new interaction source, each joined to the real Compose API.
package helpers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.support.composeValue

object ComposeHelpers {
    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    /** [value].sp, packed as the lowered code passes text sizes. */
    @JvmStatic
    fun sp(value: Int): Long = app.encoding.AbstractEncoder.toPackedInt(value)

    /** Writes the node's composite key hash (remembered, then set on the node). */
    @JvmStatic
    fun applyKeyHash(key: Any?, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(hash, block as Any?.(Int) -> Unit)
    }

    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun newInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
