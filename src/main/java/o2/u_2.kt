// The Compose runtime's composite-key-hash update of a new or changed layout node, under the shrunk
// name the lowered layouts call: it remembers the hash and applies it to the node.
package o2

import androidx.compose.runtime.Composer

object u_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any.(Int) -> Unit)
    }

    /** remember { MutableInteractionSource() }'s first pass: a new source, stored in the composer's slot. */
    @JvmStatic
    fun h(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
