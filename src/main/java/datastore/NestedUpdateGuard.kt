/*
 * Marks a coroutine context with the store that the running update belongs to, linked to the guard
 * of the enclosing update to form a chain. checkNested walks that chain and throws if the
 * candidate store already has an update in progress.
 */
package datastore

import kotlin.coroutines.CoroutineContext

class NestedUpdateGuard(
    val parent: NestedUpdateGuard?,
    val instance: DataStoreFacade,
) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = NestedUpdateKey

    // Walks the chain of enclosing updates and rejects one on the same instance.
    fun checkNested(candidate: DataStoreFacade) {
        if (instance === candidate) {
            throw IllegalStateException(
                "Calling updateData inside updateData on the same " +
                        "DataStore instance is not supported\n" +
                        "since updates made in the parent updateData call " +
                        "will not be visible to the nested\n" +
                        "updateData call. See " +
                        "https://issuetracker.google.com/issues/241760537 " +
                        "for details."
            )
        }

        // The recursion ends at the outermost guard, whose parent is null.
        parent?.checkNested(candidate)
    }
}
