/*
 * Identifies a function by its owner class, optional receiver, name, signature and arity. Equality
 * and hashing use all of those, plus flags and isTopLevel, and toString is delegated to a shared
 * renderer.
 */
package app.functional

import hashing.HashSupport
import java.io.Serializable

open class FunctionReference(
    final override val arity: Int,
    flags: Int,
    @JvmField val owner: Class<*>,
    @JvmField val receiver: Any?,
    @JvmField val name: String,
    @JvmField val signature: String,
) : ArityFunction,
    Serializable {
    /**
     * Always false here, so every hash adds 1237 for it.
     */
    @JvmField
    val isTopLevel: Boolean = false

    // the lowest bit of the passed flags is dropped
    @JvmField
    val flags: Int = flags shr 1

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionReference) return false
        return owner == other.owner &&
            name == other.name &&
            signature == other.signature &&
            (receiver == other.receiver) &&
            flags == other.flags &&
            arity == other.arity &&
            this.isTopLevel == other.isTopLevel
    }

    final override fun hashCode(): Int {
        // A null receiver contributes 0 to the hash.
        val start = (receiver?.hashCode() ?: 0) * 31
        return ((HashSupport.combine(HashSupport.combine((owner.hashCode() + start) * 31, 31, name), 31, signature) +
            (if (isTopLevel) 1231 else 1237)) * 31 + arity) * 31 + flags
    }

    final override fun toString(): String = Rendering.renderer.render(this)
}
