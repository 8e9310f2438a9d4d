// Compose foundation and runtime steps under the shrunk name the lowered code calls.
package r1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime

object z_2 {
    /** A new interaction source, remembered in the slot just read (remember { MutableInteractionSource() }). */
    @JvmStatic
    fun m(composer: Composer): MutableInteractionSource = MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** Sets the node's composite key hash, then runs [block] on the node. */
    @JvmStatic
    fun o(keyHash: Int, composer: Composer, setter: Function2<*, *, *>, nodeComposer: Composer, block: Function1<*, *>) {
        ComposeRuntime.set(composer, keyHash, setter)
        ComposeRuntime.reconcile(nodeComposer, block)
    }

    /** A gradient colour stop: [position] with the packed [color]. */
    @JvmStatic
    fun l(color: Long, position: Float): Pair<Float, androidx.compose.ui.graphics.Color> =
        position to androidx.compose.ui.graphics.Color(color.toULong())

    /** Stores [key] in the slot just read and sets the node's composite key hash [value] through [setter]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(key: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(key)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
