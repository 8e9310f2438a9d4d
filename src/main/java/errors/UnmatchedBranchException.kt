// Kotlin's NoWhenBranchMatchedException under the name the lowered rows throw it by.
package errors

typealias UnmatchedBranchException = m9.n_2
