package app.integrity.result



/**
 * The message is built from a fixed prefix plus the error type's name, so each type reads
 * distinctly.
 */
class IntegrityException(val errorType: IntegrityErrorType) : Exception("Integrity Error. type: " + errorType.name) {
    /** The error type (the name the token provider reads). */
    val type: IntegrityErrorType
        get() = errorType
}
