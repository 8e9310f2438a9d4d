// Steps that Compose's inline layouts and remember blocks leave in lowered code.
package foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object ComposeInline {
    /** Sets a layout node's composite key hash, then runs the node's update block. */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, updater: Composer, onAttach: Function1<*, *>) {
        runtime.RuntimeHelpers.setKeyHash(composer, hash, setKeyHash)
        runtime.RuntimeHelpers.applyNodeUpdate(updater, onAttach)
    }

    /** A new interaction source (the value a remember block creates). */
    @JvmStatic
    fun newInteractionSource(composer: Composer): MutableInteractionSource = MutableInteractionSource()
}
