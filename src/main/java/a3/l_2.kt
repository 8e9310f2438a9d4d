// Compose's Updater and effect calls under the shrunk name the lowered code uses (each a call of the real one).
package a3

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime

object l_2 {
    /** Updater.set(value, block) */
    @JvmStatic
    fun I(composer: Composer, value: Any?, block: Function2<*, *, *>) = ComposeRuntime.set(composer, value, block)

    /** Updater.set(value, block) of an Int (a composite key hash) */
    @JvmStatic
    fun y(composer: Composer, value: Int, block: Function2<*, *, *>) = ComposeRuntime.set(composer, value, block)

    /** Runs [block] on the current node. */
    @JvmStatic
    fun D(composer: Composer, block: Function1<*, *>) = ComposeRuntime.reconcile(composer, block)

    /** SideEffect(effect) */
    @JvmStatic
    fun k(effect: () -> Unit, composer: Composer) = composer.recordSideEffect(effect)
}
