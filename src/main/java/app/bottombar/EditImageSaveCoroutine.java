/*
 * Passes an edit tool's result back to EnhancedImagesViewModel once the after-image URI in Compose
 * state is non-null. It fetches the before URI from the back-stack entry with g2.a_2.L and calls
 * c_2.o on the edit tool arguments with both URI keys. It then gives onEditToolResult the before
 * URI and the current after URI. create and invoke copy the captured references into a fresh
 * instance and run the body without suspending.
 */
package app.bottombar;

import android.net.Uri;

import androidx.compose.runtime.State;

import app.coroutines.EnhancedImagesViewModel;
import app.navargs.EditToolArguments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EditImageSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.navigation.NavBackStackEntry dialogState;
    public final EditToolArguments editToolArguments;
    public final EnhancedImagesViewModel viewModel;
    public final State afterImageUri;

    public EditImageSaveCoroutine(androidx.navigation.NavBackStackEntry dialogState, EditToolArguments editToolArguments, EnhancedImagesViewModel viewModel, State afterImageUri, Continuation continuation) {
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
        State state = this.afterImageUri;
        // While the after URI is null nothing happens, so the key calls below and onEditToolResult
        // run only for a non-null result.
        if (((Uri) state.getValue()) != null) {
            // Fetched from dialogState before the c_2.o calls on the arguments. The cast yields
            // the before URI that is passed to the view model.
            Uri uri = (Uri) g2.a_2.L(this.dialogState, "ArgumentsFromEditTool_BEFORE_IMAGE_URI");
            EditToolArguments editToolArguments = this.editToolArguments;
            com.bumptech.glide.c_2.o(editToolArguments, "ArgumentsFromEditTool_BEFORE_IMAGE_URI");
            com.bumptech.glide.c_2.o(editToolArguments, "ArgumentsFromEditTool_AFTER_IMAGE_URI");
            // Read from state again rather than reused from the null check. The body never
            // suspends between the two reads.
            Uri afterUri = (Uri) state.getValue();
            EnhancedImagesViewModel enhanceViewModel = this.viewModel;
            // The view model restores with the before URI and the after URI.
            enhanceViewModel.onEditToolResult(uri, afterUri);
        }
        return Unit.INSTANCE;
    }
}
