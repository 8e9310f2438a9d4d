// The Compose runtime's node updater (Updater.set) and LaunchedEffect under the shrunk names the lowered layouts call.
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.dispatch.ComposeRuntime
import app.support.composeIn
import kotlinx.coroutines.CoroutineScope

object b_2 {
    /** Updater.set: applies the value to the current node when inserting or when it changed. */
    @JvmStatic
    fun A(composer: Composer, value: Any?, block: Function2<*, *, *>) = ComposeRuntime.set(composer, value, block)

    /** updateChangedFlags(flags): the changed flags a restart block hands on. */
    @JvmStatic
    fun E(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

    /** LaunchedEffect(key, block): runs the suspend [block], restarted when [key] changes (home's MultiCaseLambda case 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(composer: Composer, key: Any?, block: Function2<*, *, *>) = composeIn(composer) {
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }
}
