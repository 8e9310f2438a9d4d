/*
 * Carries the suspended state of getSubscriptionInfo in BillingRepositoryImpl; on resumption it
 * stores the result, flags label and calls that method again, passing itself.
 */
package app.billing5;

import coroutineimpl.BaseContinuation;

public final class PathContinuation extends BaseContinuation {
    public String path;
    public final BillingRepositoryImpl repository;
    public Object result;
    public int label;

    public PathContinuation(BillingRepositoryImpl billingRepositoryImpl, BaseContinuation continuation) {
        super(continuation);
        this.repository = billingRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the lower bits intact: a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSubscriptionInfo(null, null, null, null, this);
    }
}
