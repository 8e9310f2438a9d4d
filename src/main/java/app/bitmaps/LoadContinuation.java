/*
 * Continuation for EnhanceViewModel.transform. Besides the resumed result and a label, it has
 * fields for a view model, a bitmap, two callbacks, a Success request, a width and a height.
 */
package app.bitmaps;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ui.constraint.Success;

public final class LoadContinuation
extends ContinuationImpl {
    public EnhanceViewModel holder;
    public Bitmap bitmap;
    public Function0 onLoaded;
    public Function2 onProgress;
    public Success request;
    public int width;
    public int height;
    public Object result;
    public int labelState;
    public final EnhanceViewModel owner;

    public LoadContinuation(EnhanceViewModel enhanceViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = enhanceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.labelState |= Integer.MIN_VALUE;
        // Resumes by calling transform again with all four arguments null, passing this object so
        // its fields and its top-bit-marked label travel with the call.
        return this.owner.transform(null, null, null, null, this);
    }
}
