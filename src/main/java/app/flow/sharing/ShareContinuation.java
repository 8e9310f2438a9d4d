/*
 * Suspension record for ShareLauncher.launch on this$0. Resuming saves the result, sets label's
 * top bit and calls launch again with a null first argument and itself, returning its result. The
 * collector, flow and source fields are not set here.
 */
package app.flow.sharing;

import app.flow.util.FlowHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public FlowHolder flow;
    public final ShareLauncher this$0;
    public Object result;
    public ShareLauncher source;
    public int label;

    public ShareContinuation(ShareLauncher shareLauncher, Continuation continuation2) {
        super(continuation2);
        this.this$0 = shareLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launch(null, this);
    }
}
