// Compose's string resources and sp sizes under the shrunk name the lowered code calls.
package z0

import androidx.compose.runtime.Composer

object c_2 {
    /** [value].sp, packed as Compose packs a TextUnit. */
    @JvmStatic
    fun j0(value: Int): Long = app.encoding.AbstractEncoder.toPackedInt(value)

    /** stringResource(id). */
    @JvmStatic
    fun q0(id: Int, composer: Composer): String = app.support.ComposeHelpers.stringResource(id, composer)
}
