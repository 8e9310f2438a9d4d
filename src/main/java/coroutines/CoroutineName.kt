/*
 * Coroutine context element, keyed by its companion Key, that carries a name. Equality and hashing
 * use only the name.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CoroutineName : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Fixed for every instance, so any two CoroutineName objects compare equal and share one hash
     * code.
     */
    val name: String = "Room Invalidation Tracker Refresh"

    override fun toString(): String {
        return "CoroutineName($name)"
    }

    public override fun hashCode(): Int {
        return this.name.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this@CoroutineName === other) {
            return true
        }
        if (other !is CoroutineName) {
            return false
        }

        if (this.name != other.name) {
            return false
        }
        return true
    }
}
