/*
 * Carries state for PurchaseUpdateHandler.handlePurchases, with fields for a flag, a list, an item
 * and an iterator. invokeSuspend stores the resumed result and sets the sign bit of label while
 * keeping its low bits. It then calls handlePurchases again with null, null, false and this
 * continuation.
 */
package app.feature.session;

import java.util.Iterator;
import java.util.List;

import app.billing.model.PurchaseModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public boolean flag;
    public List itemList;
    public PurchaseModel item;
    public Iterator iterator;
    public int label;
    public Object result;
    public final PurchaseUpdateHandler owner;

    public StateContinuation(PurchaseUpdateHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int label;
        this.result = result;
        label = this.label;
        label = label | Integer.MIN_VALUE;
        this.label = label;
        Object outcome = this.owner.handlePurchases(null, null, false, this);
        return outcome;
    }
}
