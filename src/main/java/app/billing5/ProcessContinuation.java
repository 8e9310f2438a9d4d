/*
 * Carries the suspended state of getProductDetails in BillingRepositoryImpl, with a slot for a
 * Function0 callback; on resumption it stores the result, flags label and calls that method again.
 */
package app.billing5;

import kotlin.jvm.functions.Function0;

import coroutineimpl.BaseContinuation;

public final class ProcessContinuation extends BaseContinuation {
    public Function0 callback;
    public final BillingRepositoryImpl repository;
    public Object result;
    public int label;

    public ProcessContinuation(BillingRepositoryImpl billingRepositoryImpl, BaseContinuation continuation) {
        super(continuation);
        this.repository = billingRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three ordinary arguments are passed as null and this object goes last, so the
        // repository receives its own saved state.
        return this.repository.getProductDetails(null, null, null, this);
    }
}
