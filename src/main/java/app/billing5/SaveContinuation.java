/*
 * Carries the suspended state of launchPurchaseFlow in BillingRepositoryImpl, holding an Activity,
 * a string, success and failure callbacks and a repository reference across the suspension. On
 * resumption it stores the result, sets the sign bit of label and calls launchPurchaseFlow again
 * with six nulls and itself.
 */
package app.billing5;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import coroutineimpl.BaseContinuation;

public final class SaveContinuation extends BaseContinuation {
    public BillingRepositoryImpl savedRepository;
    public Activity activity;
    public String stringValue;
    public Function0 onFailure;
    public Function0 onSuccess;
    public final BillingRepositoryImpl repository;
    public Object result;
    public int label;

    public SaveContinuation(BillingRepositoryImpl billingRepositoryImpl, BaseContinuation continuation) {
        super(continuation);
        this.repository = billingRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.launchPurchaseFlow(null, null, null, null, null, null, this);
    }
}
