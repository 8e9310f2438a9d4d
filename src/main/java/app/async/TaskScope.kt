// kotlinx.coroutines' launch under the names app.beforeafter.ActionRunner uses, joined to the real ones.
package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias TaskScope = CoroutineScope
typealias StartMode = CoroutineStart

/** [CoroutineScope.launch]. */
fun launchTask(
    scope: TaskScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: StartMode = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, start, block)
