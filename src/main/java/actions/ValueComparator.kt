package actions

/** Equality of two values that may be null (DispatchFunction kind 23 compares a prompt's texts with it). */
object ValueComparator {
    @JvmStatic
    fun compare(first: Any?, second: Any?): Boolean = first == second
}
