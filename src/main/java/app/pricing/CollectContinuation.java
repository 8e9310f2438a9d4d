/*
 * Holds the suspended state of SharedUtils.clearBillingCache, which is resumed through
 * invokeSuspend. The source, sink, transform, action, iterator and purchase fields keep that
 * function's values while it is suspended.
 */
package app.pricing;

import coroutine.Source;
import okio.Sink;
import app.billing7.PurchaseModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import app.shared.SharedUtils;

public final class CollectContinuation extends ContinuationImpl {
    public Source source;
    public Sink sink;
    public Function1 transform;
    public Function1 action;
    public Iterator iterator;
    public PurchaseModel purchase;
    public Object result;
    public int label;

    public CollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells the resumed function that this continuation is its own saved
        // state. That function then reads its values back from these fields, which is why it gets
        // nulls for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return SharedUtils.clearBillingCache(null, null, null, null, null, this);
    }
}
