/*
 * Value type that wraps one integer autofill type code; two instances are equal exactly when their
 * codes match, and the hash and string forms come from that code alone.
 */
package app.autofill2;

public final class AndroidContentDataType {
    public final int autofillType;

    public AndroidContentDataType(int autofillType) {
        this.autofillType = autofillType;
    }

    @Override
    public final boolean equals(Object other) {
        // Null and any other class fail the instanceof test, so both compare unequal.
        if (!(other instanceof AndroidContentDataType)) {
            return false;
        }

        int otherAutofillType = ((AndroidContentDataType) other).autofillType;

        return this.autofillType == otherAutofillType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.autofillType);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=" + this.autofillType + ")";
    }
}
