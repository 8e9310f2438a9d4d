package core

/** A `when` over a closed set reached a value it has no branch for (Kotlin's NoWhenBranchMatchedException). */
class UnreachableBranch(private val unused: Int) : NoWhenBranchMatchedException()
