// Compose's Updater, state and effect calls under the shrunk name the lowered code uses (each a call of the real one).
package a3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.dispatch.ComposeRuntime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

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

    /** mutableStateOf(value) */
    @JvmStatic
    fun <T> A(value: T): MutableState<T> = mutableStateOf(value)

    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun g(composer: Composer, key: Any?, block: Function2<*, *, *>) = ComposeRuntime.launchedEffect(composer, key, block)

    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic
    fun i(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        ComposeRuntime.launchedEffect(composer, listOf(key1, key2), block)

    /** LaunchedEffect(key1, key2, key3, block) */
    @JvmStatic
    fun h(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) =
        ComposeRuntime.launchedEffect(composer, listOf(key1, key2, key3), block)

    /** The composition's coroutine scope (what rememberCoroutineScope keeps). */
    @JvmStatic
    fun s(context: CoroutineContext, composer: Composer): CoroutineScope = ComposeRuntime.createCoroutineScope(context, composer)

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun <T> v(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** rememberUpdatedState(value) */
    @JvmStatic
    fun <T> G(value: T, composer: Composer): State<T> = ComposeRuntime.rememberUpdatedState(value, composer)

    /** updateChangedFlags(flags) */
    @JvmStatic
    fun M(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

    /** DisposableEffect(key, effect) */
    @JvmStatic
    fun e(key: Any?, effect: Function1<*, *>, composer: Composer) = ComposeRuntime.disposableEffect(key, effect, composer)

    /** snapshotFlow(block): the values [block] reads from snapshot state, each time they change. */
    @JvmStatic
    fun <T> J(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)
}
