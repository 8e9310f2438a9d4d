/*
 * Error event carrying only whether the failure was a network error. equals and hashCode use that
 * single flag, so any two instances with the same flag are equal. toString prints the flag as
 * isNetworkConnectionError.
 */
package error;

public final class ErrorOccurred extends ErrorEvent {

    public final boolean networkError;

    public ErrorOccurred(boolean networkError) {
        this.networkError = networkError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorOccurred)) return false;
        ErrorOccurred that = (ErrorOccurred) other;
        return networkError == that.networkError;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(networkError);
    }

    @Override
    public final String toString() {
        return "ErrorOccurred(isNetworkConnectionError=" + networkError + ")";
    }
}
