/*
 * Saves the suspended state of ProductCatalog.fetchItem and resumes it by calling fetchItem again
 * with this object as the continuation.
 */
package app.billing4;

import app.gate.CompletableGate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String L$0;
    public CompletableGate L$1;
    public ProductCatalog L$2;
    public Object result;
    public int label;
    public final ProductCatalog outer;

    public FetchContinuation(ProductCatalog catalog, ContinuationImpl continuation) {
        super(continuation);
        outer = catalog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; the low bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItem(null, this);
    }
}
