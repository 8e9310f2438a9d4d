// Library functions under the names the decompiled tree imports them by (part K).
package oq

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines.withContext in its erased form: the tree's blocks are typed `-> Any?` and the caller casts. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): T =
    kotlinx.coroutines.withContext(context, block) as T
