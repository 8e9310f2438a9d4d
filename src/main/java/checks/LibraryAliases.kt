// The check helpers the tree's lowered code calls as Preconditions.*.
package checks

object Preconditions {
    /** Throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
