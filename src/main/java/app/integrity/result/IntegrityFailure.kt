/*
 * A failure result that carries an integer code and the exception, and compares by value.
 */
package app.integrity.result

class IntegrityFailure(
    val errorCode: Int,
    val throwable: Exception) : IntegrityResult() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is IntegrityFailure) return false
            // Equal only when both code and `throwable` match. `throwable` is compared with
            // `equals`, which `Exception` inherits from `Object` as identity.
            if (errorCode != other.errorCode || throwable != other.throwable) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the code's hash with the exception's hash. For example, code 2 gives 62 plus
        // the exception's hash.
        return 31 * Integer.hashCode(errorCode) + throwable.hashCode()
    }

    override fun toString(): String {
        return "Error(errorCode=" + errorCode + ", throwable=" + throwable + ")"
    }

    /** The failure's cause (the name the token provider reads). */
    val exception: Exception
        get() = throwable
}
