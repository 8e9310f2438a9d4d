// Kotlin's NoWhenBranchMatchedException under the shrunk name the lowered code throws.
package hn

fun p_2(kind: Int): Throwable = NoWhenBranchMatchedException()
