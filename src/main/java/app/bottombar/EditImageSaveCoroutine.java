package app.bottombar;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.T_2;

import app.bitmaps.EnhanceViewModel;
import app.bitmaps.RestoreUriSuspend;
import app.navargs.EditToolArguments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * When an edited image URI exists, reads the before-image URI and starts a restore with both URIs.
 */
public final class EditImageSaveCoroutine extends SuspendLambda implements Function2 {
    public final o3.l_2 dialogState;
    public final EditToolArguments editToolArguments;
    public final EnhanceViewModel viewModel;
    public final MutableState afterImageUri;

    public EditImageSaveCoroutine(o3.l_2 dialogState, EditToolArguments editToolArguments, EnhanceViewModel viewModel, MutableState afterImageUri, Continuation continuation) {
        super(2, continuation);
        this.dialogState = dialogState;
        this.editToolArguments = editToolArguments;
        this.viewModel = viewModel;
        this.afterImageUri = afterImageUri;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new EditImageSaveCoroutine(this.dialogState, this.editToolArguments, this.viewModel, this.afterImageUri, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((EditImageSaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState state = this.afterImageUri;
        // Nothing happens until an after-image URI is present.
        if (((Uri) state.getValue()) != null) {
            // The before URI is read before both argument keys are passed to c_2.o.
            Uri uri = (Uri) g2.a_2.L(this.dialogState, "ArgumentsFromEditTool_BEFORE_IMAGE_URI");
            EditToolArguments editToolArguments = this.editToolArguments;
            com.bumptech.glide.c_2.o(editToolArguments, "ArgumentsFromEditTool_BEFORE_IMAGE_URI");
            com.bumptech.glide.c_2.o(editToolArguments, "ArgumentsFromEditTool_AFTER_IMAGE_URI");
            // The after URI is read from state again here, not reused from the check above.
            Uri afterUri = (Uri) state.getValue();
            EnhanceViewModel enhanceViewModel = this.viewModel;
            // The view model, the before URI and the after URI all go to RestoreUriSuspend.
            Sa.A_2.s(T_2.j(enhanceViewModel), null, null, new RestoreUriSuspend(enhanceViewModel, uri, afterUri, null), 3);
        }
        return Unit.INSTANCE;
    }
}
