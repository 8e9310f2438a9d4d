/*
 * Carries the suspended state of one BringIntoViewRequesterImpl.sendRequests call between
 * resumptions. On each resume it sets the top bit of stateBits and re-enters sendRequests with a
 * null first argument and itself.
 */
package app.flow;

import mn.Continuation2;

import u3.CropRequest;

// Continuation wrapper for sendRequests; invokeSuspend stores the result and resumes it
public final class SuspendContinuation extends Continuation2 {
    public CropRequest pending;
    public Object[] frame;
    public int label;
    public Object result;
    public int index;
    public int stateBits;
    public final BringIntoViewRequesterImpl body;

    public SuspendContinuation(final BringIntoViewRequesterImpl own, final Continuation2 continuation) {
        super(continuation);
        this.body = own;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return this.body.sendRequests(null, this);
    }
}
