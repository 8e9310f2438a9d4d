/*
 * Wraps one Throwable and prints as that throwable's own toString text, so a null throwable makes
 * toString throw NullPointerException.
 */
package iteration;

public final class ThrowableHolder {

    public final Throwable throwable;

    public ThrowableHolder(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return throwable.toString();
    }
}
