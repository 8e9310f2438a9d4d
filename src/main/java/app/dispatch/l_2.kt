// Compose runtime helpers under the shrunk name the lowered composables call (node updaters,
// changed flags, local providers, snapshot flows, the frame clock), each joined to the real runtime.
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

object l_2 {
    /** Updater.set: applies the value to the current node when inserting or when it changed. */
    @JvmStatic
    fun I(composer: Composer, value: Any?, block: Function2<*, *, *>) = ComposeRuntime.set(composer, value, block)

    /** Updater.reconcile: runs the block on the current node. */
    @JvmStatic
    fun D(composer: Composer, block: Function1<*, *>) = ComposeRuntime.reconcile(composer, block)

    /** Updater.set for the node's composite key hash. */
    @JvmStatic
    fun y(composer: Composer, hash: Int, block: Function2<*, *, *>) = ComposeRuntime.setCompositeKeyHash(composer, hash, block)

    /** The changed flags a restarted composable passes on (updateChangedFlags). */
    @JvmStatic
    fun M(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

    /** CompositionLocalProvider(value) { content }. */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        ComposeRuntime.bindState(value, content, composer, changed)

    /** snapshotFlow(block): the block's value each time the snapshot state it reads changes. */
    @JvmStatic
    fun <T> J(block: () -> T): Flow<T> = snapshotFlow(block)

    /** The frame clock of the coroutine context. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun x(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
