/*
 * A LoaderState value that carries one int errorCode; equality and hashing depend only on that
 * code, so two instances built with 7 are equal and both hash to 7.
 */
package app.enhance;

import common.SharedUtils;

public final class IntegrityClientFailed extends LoaderState {
    public final int errorCode;

    public IntegrityClientFailed(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Null or another type yields null here, so equals returns false without a
            // ClassCastException.
            IntegrityClientFailed other = object instanceof IntegrityClientFailed ? (IntegrityClientFailed)object : null;
            if (other == null) {
                return false;
            } else {
                return this.errorCode == ((IntegrityClientFailed)object).errorCode;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        return SharedUtils.appendField(new StringBuilder("IntegrityClientFailed(errorCode="), this.errorCode, ")");
    }
}
