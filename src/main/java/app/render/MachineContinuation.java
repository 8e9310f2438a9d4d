/*
 * Saves the suspended state of ContinuationMachine.await. It keeps the machine being awaited and
 * the resume value, and invokeSuspend calls await again with this continuation so the saved label
 * decides where it continues.
 */
package app.render;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import machine.ContinuationMachine;

public final class MachineContinuation extends ContinuationImpl {
    public final ContinuationMachine machine;
    public Object result;
    public int label;
    public ContinuationMachine stateMachine;

    public MachineContinuation(ContinuationMachine continuationMachine, ContinuationImpl continuation) {
        super(continuation);
        this.machine = continuationMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContinuationMachine.await(this.machine, null, this);
    }
}
