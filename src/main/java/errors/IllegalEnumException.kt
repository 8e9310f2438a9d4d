package errors

/**
 * Thrown where a `when` over an enum or sealed type meets a value it has no branch for.
 */
class IllegalEnumException(@JvmField val kind: Int) : IllegalStateException("Unexpected value (case $kind)")
