/*
 * State holder for a suspended call to FlowMapCollector.emit. Between suspensions it keeps the
 * resumed result and a label.
 */
package app.bitmaps;

import ai.avatars.home.FlowMapCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation
extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final FlowMapCollector decoder;

    public DecodeContinuation(FlowMapCollector flowMapCollector, Continuation continuation) {
        super(continuation);
        this.decoder = flowMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The label gets its top bit set, and then emit is re-entered with a null value and this
        // continuation, which carries the stored result.
        this.labelState |= Integer.MIN_VALUE;
        return this.decoder.emit(null, this);
    }
}
