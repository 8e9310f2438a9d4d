/*
 * Coroutine body that runs one bitmap through the brighten view model's image filter renderer and
 * returns the rendered result. invoke builds a fresh instance for the given scope and continuation
 * through create, then runs invokeSuspend on it. invokeSuspend never suspends: it hands the bitmap
 * to the renderer and renders straight away.
 */
package app.editor.brighten;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import imagefilter.ImageFilterRenderer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BrightenBitmapProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrightenViewModel viewModel;
    public final Bitmap bitmap;

    public BrightenBitmapProcessor(BrightenViewModel brightenViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = brightenViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrightenBitmapProcessor(this.viewModel, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so the viewModel and bitmap captured here are reused
        // while the continuation is replaced.
        return ((BrightenBitmapProcessor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure; otherwise that value is ignored.
        ResultKt.throwOnFailure(obj);
        BrightenViewModel brightenViewModel = this.viewModel;
        ((ImageFilterRenderer) brightenViewModel.paintLazy.getValue()).setBitmap(this.bitmap);
        // The renderer is given the bitmap before render runs, and render's output is the value
        // returned to the caller.
        return ((ImageFilterRenderer) brightenViewModel.paintLazy.getValue()).render();
    }
}
