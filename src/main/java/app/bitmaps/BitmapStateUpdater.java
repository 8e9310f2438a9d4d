/*
 * Coroutine body that publishes the outcome of a bitmap load into the owner's sourceStateFlow. It
 * finishes without suspending. A null bitmap becomes a Failure wrapping a new Throwable. Otherwise
 * the result is a Success holding an EnhancedImagesModel built from the bitmap and the fallback
 * bitmap. create copies the captured values into a new instance bound to the given continuation,
 * and invoke runs that copy immediately with Unit as the resume value.
 */
package app.bitmaps;

import android.graphics.Bitmap;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.makeup.model.EnhancedImagesModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.constraint.Failure;
import ui.constraint.SizeBase;
import ui.constraint.Success;

public final class BitmapStateUpdater extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final EnhanceViewModel holder;
    public final Bitmap fallbackBitmap;

    public BitmapStateUpdater(Bitmap bitmap, EnhanceViewModel enhanceViewModel, Bitmap bitmap2, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.holder = enhanceViewModel;
        this.fallbackBitmap = bitmap2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new BitmapStateUpdater(this.bitmap, this.holder, this.fallbackBitmap, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BitmapStateUpdater)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any state is written.
        ResultKt.throwOnFailure(object);
        EnhanceViewModel enhanceViewModel = this.holder;
        Bitmap source = this.bitmap;
        if (source == null) {
            MutableStateFlow stateFlow = enhanceViewModel.sourceStateFlow;
            Object object3;
            // Compare-and-set loop: it reads the current value and retries until the swap
            // succeeds. A write by another thread between the read and the swap makes
            // compareAndSet fail and forces another pass, so the new value is only stored over the
            // value actually read. The old value is read but does not shape the new one.
            do {
                object3 = stateFlow.getValue();
                SizeBase sizeBase = (SizeBase)object3;
            } while (!stateFlow.compareAndSet(object3, new Failure(new Throwable())));
        } else {
            MutableStateFlow stateFlow = enhanceViewModel.sourceStateFlow;
            Object object5;
            do {
                object5 = stateFlow.getValue();
                SizeBase sizeBase = (SizeBase)object5;
            } while (!stateFlow.compareAndSet(object5, new Success(new EnhancedImagesModel(source, this.fallbackBitmap), null)));
        }
        return Unit.INSTANCE;
    }
}
