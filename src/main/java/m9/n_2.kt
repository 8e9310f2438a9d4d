// Kotlin's NoWhenBranchMatchedException under the shrunk name the lowered when-expressions throw.
package m9

class n_2(@Suppress("UNUSED_PARAMETER") flags: Int) : NoWhenBranchMatchedException()
