/*
 * Two-argument suspend lambda whose behavior depends on kind: 0 to 3 have their own branches, and
 * any other value acts as 4. invoke obtains a fresh instance through create, which keeps the kind
 * and fixes the arity at 2, then runs invokeSuspend immediately. The first argument is ignored.
 * Kind 0 stops the current SessionConfigs configuration if one is set, kind 3 returns the calling
 * thread's Choreographer, and the others return Unit. No branch suspends.
 */
package app.session2;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.encoding.AbstractEncoder;
import app.session.SessionConfig;
import app.session.SessionConfigs;

public final class StartupTask extends SuspendLambda implements Function2 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; values outside 0 to 3 take the
     * default branch.
     */
    public final int kind;

    public StartupTask(final int i, final Continuation2 continuation, final int b) {
        super(i, continuation);
        this.kind = b;
    }

    @Override
    public final Continuation2 create(final Object initialValue, final Continuation2 continuation) {
        // Copies the kind into a new instance, and initialValue is never stored. For example, kind
        // 7 yields an instance of kind 4, which takes the same default branch.
        return switch (this.kind) {
            case 0 -> new StartupTask(2, continuation, 0);
            case 1 -> new StartupTask(2, continuation, 1);
            case 2 -> new StartupTask(2, continuation, 2);
            case 3 -> new StartupTask(2, continuation, 3);
            default -> new StartupTask(2, continuation, 4);
        };
    }

    @Override
    public final Object invoke(final Object customView, final Object continuationObj) {
        // Every kind follows the same path: create a copy, then run it at once with Unit.
        return switch (this.kind) {
            case 0 -> ((StartupTask) create(customView, (Continuation2) continuationObj)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((StartupTask) create(customView, (Continuation2) continuationObj)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((StartupTask) create(customView, (Continuation2) continuationObj)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((StartupTask) create(customView, (Continuation2) continuationObj)).invokeSuspend(Unit.INSTANCE);
            default -> ((StartupTask) create(customView, (Continuation2) continuationObj)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        return switch (this.kind) {
            case 0 -> {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                final SessionConfigs sessionConfigs = SessionConfigs.INSTANCE;
                // Reads the static current configuration; when it is null nothing is stopped and
                // Unit is still returned.
                final SessionConfig currentConfig = SessionConfigs.current;
                if (currentConfig != null) {
                    currentConfig.stop();
                }

                yield Unit.INSTANCE;
            }
            case 1 -> {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                // Choreographer.getInstance returns the choreographer of the calling thread and
                // throws if that thread has no Looper.
                yield Choreographer.getInstance();
            }
            default -> {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                yield Unit.INSTANCE;
            }
        };
    }
}
