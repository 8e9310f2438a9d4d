/*
 * Continuation for PurchaseUpdateHandler.queryPurchasesByType. On resume it records the result and
 * sets the sign bit of label, keeping the low bits. It then calls queryPurchasesByType again with
 * a null argument and itself.
 */
package app.feature.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PurchaseUpdateHandler owner;
    public String text;

    public TextContinuation(PurchaseUpdateHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        label = label | Integer.MIN_VALUE;
        this.label = label;
        Object outcome = this.owner.queryPurchasesByType(null, this);
        return outcome;
    }
}
