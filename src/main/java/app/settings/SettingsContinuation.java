/*
 * Continuation for ActionReducer.handleState. Between suspensions it holds the resumed result, a
 * label, a second ActionReducer reference and a Session.
 */
package app.settings;

import app.analytics.ActionReducer;

import kotlin.coroutines.Continuation;

import session.Session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final ActionReducer dispatcher;
    public ActionReducer owner;
    public Session session;

    public SettingsContinuation(ActionReducer actionReducer, Continuation continuation) {
        super(continuation);
        this.dispatcher = actionReducer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The label's top bit is set before handleState is re-entered with a null first argument
        // and this object.
        this.labelState |= Integer.MIN_VALUE;
        return this.dispatcher.handleState(null, this);
    }
}
