/*
 * A success result wrapping the token string. Equality, hash and `toString` derive solely from
 * that token, so two instances with the same token are equal.
 */
package app.integrity.result

class IntegritySuccess(val integrityToken: String) : IntegrityResult() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is IntegritySuccess) return false
            if (!integrityToken.equals(other.integrityToken)) return false
        }
        return true
    }

    override fun hashCode(): Int {
        return integrityToken.hashCode()
    }

    override fun toString(): String {
        return "Success(integrityToken=" + integrityToken + ")"
    }
}
