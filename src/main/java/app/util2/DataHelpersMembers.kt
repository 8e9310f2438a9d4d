// The kit members the tree calls as DataHelpers.* (the R8-merged top-level functions of
// DataHelpers.kt compile to DataHelpersKt).
package app.util2

import androidx.compose.runtime.Composer

object DataHelpers {
    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun newReaderFrom(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** Writes the node's composite key hash (remembered, then set on the node). */
    @JvmStatic
    fun applyKeyHash(key: Any?, composer: Composer, hash: Int, block: Function2<*, *, *>) =
        helpers.ComposeHelpers.applyKeyHash(key, composer, hash, block)

    /** One step of a data class's hashCode: ([acc] + [value]'s hash) * [factor]. */
    @JvmStatic
    fun hashCombineInt(value: Int, acc: Int, factor: Int): Int = (acc + Integer.hashCode(value)) * factor

    /** One step of a data class's hashCode: ([acc] + [value]'s hash) * [factor]. */
    @JvmStatic
    fun hashCombineFloat(value: Float, acc: Int, factor: Int): Int = (acc + java.lang.Float.hashCode(value)) * factor
}
