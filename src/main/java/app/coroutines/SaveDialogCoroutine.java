/*
 * Opens the save dialog route on request. invokeSuspend reads showDialog and, only when it holds
 * true, calls MiscUtils.launchInLifecycle with the view model and the route built from
 * "save_dialog". invoke creates a fresh instance via create and runs that body at once, so the
 * check happens within the invoke call. The flag is read but never written here, so each run while
 * it stays true launches the route again.
 */
package app.coroutines;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.analytics.ProcessingViewModel;
import app.common.AppUtils;
import app.ui.util.MiscUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SuspendLambda(2): navigates to the save dialog when its flag is set.
 */
public final class SaveDialogCoroutine extends mn.j_2 implements Function2 {
    public final int variant;
    public final ProcessingViewModel viewModel;
    public final MutableState showDialog;

    public SaveDialogCoroutine(ProcessingViewModel viewModel, MutableState showDialog, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured values into a new instance. Variants 0 to 3 are kept and any other
        // value becomes 4, so 9 yields 4. invokeSuspend does not branch on the variant.
        switch (variant) {
            case 0:
                return new SaveDialogCoroutine(viewModel, showDialog, continuation, 0);
            case 1:
                return new SaveDialogCoroutine(viewModel, showDialog, continuation, 1);
            case 2:
                return new SaveDialogCoroutine(viewModel, showDialog, continuation, 2);
            case 3:
                return new SaveDialogCoroutine(viewModel, showDialog, continuation, 3);
            default:
                return new SaveDialogCoroutine(viewModel, showDialog, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or this cast throws, even though create ignores that
        // argument.
        return ((SaveDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        State showDialog = this.showDialog;
        if (((Boolean) showDialog.getValue()).booleanValue()) {
            ProcessingViewModel context = this.viewModel;
            MiscUtils.launchInLifecycle(context, AppUtils.toSimpleRoute("save_dialog"));
        }
        return Unit.INSTANCE;
    }
}
