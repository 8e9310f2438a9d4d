/*
 * Suspend lambda that replaces the job held by an AdPlacementProvider. create binds a fresh copy
 * to the scope argument, and invoke runs that copy at once. invokeSuspend calls e(null) on any job
 * already in provider.job. It then stores in provider.job the result of A_2.e, built from the
 * scope and a new FaceDetectWork for the bitmap. The body finishes without suspending.
 */
package app.render;

import Sa.A_2;
import Sa.D_2;
import Sa.m0_2;
import Sa.y_2;

import android.graphics.Bitmap;

import ads.AdPlacementProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RestartJobCoroutine extends SuspendLambda implements Function2 {

    public Object scope;

    public final AdPlacementProvider provider;

    public final Bitmap bitmap;

    public RestartJobCoroutine(Bitmap bitmap, AdPlacementProvider adPlacementProvider, Continuation continuation) {
        super(2, continuation);
        this.provider = adPlacementProvider;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdPlacementProvider adPlacementProvider = this.provider;
        RestartJobCoroutine restartJobCoroutine = new RestartJobCoroutine(this.bitmap, adPlacementProvider, continuation);
        // The scope is kept here because invokeSuspend reads it to start the new work.
        restartJobCoroutine.scope = obj;
        return restartJobCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a y_2 scope, or the cast throws.
        return ((RestartJobCoroutine) create((y_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, the failure is rethrown here before any job
        // is touched.
        ResultKt.throwOnFailure(obj);
        y_2 coroutineScope = (y_2) this.scope;
        AdPlacementProvider adPlacementProvider = this.provider;
        // Cancel the previous job before launching a new one.
        m0_2 activeJob = (D_2) adPlacementProvider.job;
        // On the first run no job is stored yet, so there is nothing to stop.
        if (activeJob != null) {
            activeJob.e(null);
        }
        // Storing the new job lets the next run of this lambda find it and stop it.
        adPlacementProvider.job = A_2.e(coroutineScope, new FaceDetectWork(this.bitmap, adPlacementProvider, null));
        return Unit.INSTANCE;
    }
}
