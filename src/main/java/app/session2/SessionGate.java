/*
 * Three-argument suspend lambda that combines two Boolean inputs with cached and configured
 * settings into a Boolean. invoke builds a fresh copy bound to the given continuation and stores
 * the unboxed flags. It then runs invokeSuspend directly, which computes the result without
 * suspending. The settings source and settings object are shared by every copy.
 */
package app.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.encoding.AbstractEncoder;

import tap.photo.boost.restoration.common.firebase.remote_values.mixpanel.SessionSettings;

public final class SessionGate extends SuspendLambda implements Function3 {
    public final MixpanelTracker settingsSource;
    public final SessionSettings settings;
    public boolean isSessionActive;
    public boolean isVisible;

    public SessionGate(final MixpanelTracker settingsSource, final SessionSettings settings, final Continuation2 continuation) {
        super(3, continuation);
        this.settingsSource = settingsSource;
        this.settings = settings;
    }

    @Override
    public final Object invoke(final Object isSessionActive, final Object isVisible, final Object continuation) {
        // A new instance per call gives each invocation its own flag fields, so concurrent or
        // repeated calls do not overwrite each other's inputs.
        final SessionGate sessionSettingsState = new SessionGate(this.settingsSource, this.settings, (Continuation2) continuation);
        sessionSettingsState.isSessionActive = ((Boolean) isSessionActive).booleanValue();
        sessionSettingsState.isVisible = ((Boolean) isVisible).booleanValue();
        return sessionSettingsState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AbstractEncoder.throwOnFailure(result);
        final boolean isSessionActive = this.isSessionActive;
        final boolean isVisible = this.isVisible;
        // Evaluates as (not active and cached flag and recordOnboarding) or visible, so visible
        // always gives true. Example: inactive, cached flag true, recordOnboarding false, not
        // visible gives false.
        return !isSessionActive && (Boolean) settingsSource.sessionRecorderCache.flow.getValue() && settings.recordOnboarding || isVisible;
    }
}
