/*
 * Error handler that holds a job, drops it on clear, and passes any reported throwable back out
 * unchanged, including checked ones, without wrapping it.
 */
package app.dispatch;

import app.internal.ErrorHandler;
import app.lambdas3.SwitchLambda;

public final class CancelOnError extends ErrorHandler {
    public SwitchLambda job;

    @Override
    public final void clear() {
        this.job = null;
    }

    @Override
    public final void onError(Throwable th) {
        try {
            throw th;
        } catch (Throwable th2) {
            rethrow(th2);
            // Not reached, because rethrow always throws; the statement only satisfies the
            // compiler's flow check.
            throw null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
