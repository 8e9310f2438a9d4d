/*
 * IllegalStateException that keeps its message in a field and returns that field from getMessage
 * instead of the superclass message.
 */
package app.dispatch;

public final class InvalidStateException extends IllegalStateException {
    public final String detail;

    public InvalidStateException(String str) {
        this.detail = str;
    }

    @Override
    public final String getMessage() {
        return this.detail;
    }
}
