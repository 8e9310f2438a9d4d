package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * launch(scope, context, start, block) as the lowered callers write it: mask bit 1 stands for the
 * default context, bit 2 for the default start.
 */
fun launchTask(
    scope: kotlinx.coroutines.CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
    mask: Int,
): Job = scope.launch(
    if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
    if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
) { block() }
