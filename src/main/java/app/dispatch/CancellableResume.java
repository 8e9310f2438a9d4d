/*
 * Error handler that routes a failure into a suspended subscription: onError resumes the stored
 * continuation with a failure result built from the error, and clear drops both the continuation
 * and the cancel callback.
 */
package app.dispatch;

import app.coroutines.Subscription;
import app.encoding.AbstractEncoder;
import app.internal.ErrorHandler;
import kotlin.jvm.functions.Function1;

public final class CancellableResume extends ErrorHandler {
    public Subscription continuation;
    public Function1 onCancel;

    @Override
    public final void clear() {
        this.onCancel = null;
        this.continuation = null;
    }

    @Override
    public final void onError(Throwable error) {
        Subscription continuation = this.continuation;
        // Before a continuation is set, or after clear, errors are dropped.
        if (continuation != null) {
            continuation.resumeWith(AbstractEncoder.toFailure(error));
        }
    }
}
