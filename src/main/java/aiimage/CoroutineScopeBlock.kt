package aiimage

import kotlinx.coroutines.CoroutineScope

/** Runs [block] with [producer] as its receiver inside the caller's coroutineScope (the merged task 28). */
class CoroutineScopeBlock(
    private val producer: Any?,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (block as suspend (Any?) -> Any?)(producer)
}
