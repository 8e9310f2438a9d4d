// Compose runtime slots as the lowered composed modifiers use them, under the shrunk name they call.
package app.boost.coroutine

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object z_2 {
    /** Opens the two replace groups of a composed modifier and reads the remembered slot. */
    @JvmStatic
    fun c(outerKey: Int, innerKey: Int, composer: Composer): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }

    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun m(composer: Composer): MutableInteractionSource = helpers.ComposeHelpers.newInteractionSource(composer)

    /** Writes the node's composite key hash when inserting or when it changed. */
    @JvmStatic
    fun o(hash: Int, composer: Composer, block: Function2<*, *, *>, composer2: Composer, unused: Any?) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            helpers.ComposeHelpers.applyKeyHash(hash, composer2, hash, block)
        }
    }
}
