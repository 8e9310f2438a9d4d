// Kotlin's coroutine intrinsics under the shrunk name the lowered code reads.
package ln

object a_2 {
    /** The marker a suspending call returns when it has suspended. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
