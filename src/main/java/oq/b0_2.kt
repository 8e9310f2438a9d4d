// kotlinx.coroutines' builders under the shrunk name the lowered code calls (launch, withContext,
// coroutineScope, delay, isActive), each a one-line call of the real one.
package oq

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

object b0_2 {
    /** launch(scope, context, start, block, mask): mask bit 1 stands for the default context, bit 2 for the default start. */
    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        coroutines.CoroutineLauncher.launch(scope, context, start, block, mask)

    /** withContext(context, block). */
    @JvmStatic
    suspend fun <T> E(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** coroutineScope(block). */
    @JvmStatic
    suspend fun <T> j(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    /** delay(timeMillis). */
    @JvmStatic
    suspend fun k(timeMillis: Long) = delay(timeMillis)

    /** True while the scope's job is active. */
    @JvmStatic
    fun u(scope: CoroutineScope): Boolean = scope.isActive

    /** launch(scope, context, start, block, mask) for a suspend block that takes the scope as its argument. */
    @JvmStatic
    @JvmName("wSuspend")
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (Any?) -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start) { block(this) }

    /** launch(scope, context, start, block, mask) for a suspend block on the scope (a class such as StateUpdateSuspendLambda). */
    @JvmStatic
    @JvmName("wScope")
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start, block)

    /** launch(scope, context, start, block, mask) for a suspend block on the scope whose result is dropped (androidx.lifecycle.n0_2). */
    @JvmStatic
    @JvmName("wScopeResult")
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start) { block(this) }
}
