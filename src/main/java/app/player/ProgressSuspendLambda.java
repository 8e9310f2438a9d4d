/*
 * A coroutine body that, when the duration is at least one, marks loading as true and starts three
 * animation jobs in the scope it was created with. create stores the scope it receives in the
 * mutable scope field of the new copy, and invokeSuspend reads it back. The body must therefore
 * run on an instance made by create, since a directly constructed instance has a null scope.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.animation.core.Animatable;

public final class ProgressSuspendLambda extends SuspendLambda implements Function2 {
    public final Integer duration;
    public final MutableState loading;
    public final Animatable startAnim;
    public final Animatable endAnim;
    public final float progress;
    /**
     * Not final because create sets it after construction.
     */
    public Object scope;

    public ProgressSuspendLambda(Integer duration, MutableState loading,
                                 Animatable startAnim, Animatable endAnim,
                                 float progress, Continuation2 continuation2) {
        super(2, continuation2);
        this.duration = duration;
        this.loading = loading;
        this.startAnim = startAnim;
        this.endAnim = endAnim;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ProgressSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation2 create(Object obj, Continuation2 continuation) {
        ProgressSuspendLambda progressSuspendLambda = new ProgressSuspendLambda(this.duration, this.loading, this.startAnim, this.endAnim, this.progress, continuation);
        progressSuspendLambda.scope = obj;
        return progressSuspendLambda;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A null duration counts as 0, so null or 0 launches nothing, while 1 or more runs the
        // branch.
        if ((this.duration != null ? this.duration.intValue() : 0) >= 1) {
            // loading becomes true before any job starts. FlashAndResetJob also receives it, along
            // with progress.
            this.loading.setValue(Boolean.TRUE);
            // None of the three launches is awaited here. startAnim is handed to both
            // AnimateTo22Job and FlashAndResetJob, and endAnim to both ResetAnimationJob and
            // FlashAndResetJob.
            CoroutineBuilders.launch(coroutineScope, null, null, new AnimateTo22Job(this.startAnim, null), 3);
            CoroutineBuilders.launch(coroutineScope, null, null, new ResetAnimationJob(this.endAnim, null), 3);
            CoroutineBuilders.launch(coroutineScope, null, null, new FlashAndResetJob(this.endAnim, this.progress, this.startAnim, this.loading, null), 3);
        }
        return Unit.INSTANCE;
    }
}
