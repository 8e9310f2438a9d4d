package errors

/** A when over a closed set of cases met a value it has no branch for. */
class UnhandledCaseException(private val kind: Int) : RuntimeException()
