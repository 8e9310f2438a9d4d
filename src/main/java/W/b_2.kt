// The Compose runtime's node updater (Updater.set) under the shrunk name the lowered layouts call.
package W

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime

object b_2 {
    /** Updater.set: applies the value to the current node when inserting or when it changed. */
    @JvmStatic
    fun A(composer: Composer, value: Any?, block: Function2<*, *, *>) = ComposeRuntime.set(composer, value, block)

    /** updateChangedFlags(flags): the changed flags a restart block hands on. */
    @JvmStatic
    fun E(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)
}
