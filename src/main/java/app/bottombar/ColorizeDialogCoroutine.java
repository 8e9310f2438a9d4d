/*
 * Acts once on the flags in a back-stack entry's arguments, then marks itself done in the finished
 * state. With run_colorize set, it navigates to ColorizeDialogDestination only if premium is
 * active or a free colorize use remains. With show_filters set, it hands the view model's current
 * URI to the entry's directions. create and invoke copy the captured references into a fresh
 * instance and run the body straight through without suspending.
 */
package app.bottombar;

import androidx.compose.runtime.MutableState;

import app.mivovia.MivoViaNavEntry;
import app.bitmaps.EnhanceViewModel;
import app.navargs.BackStackEntryExportArguments;
import app.navigation4.NavDestinationSender;
import app.tls.ConfigUtils;

import com.google.android.gms.internal.ads.Sh_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navutil.NavigationUtils;

public final class ColorizeDialogCoroutine extends SuspendLambda implements Function2 {
    public final EnhanceViewModel viewModel;
    public final MivoViaNavEntry entry;
    public final MutableState finished;
    public final BackStackEntryExportArguments arguments;

    public ColorizeDialogCoroutine(BackStackEntryExportArguments arguments, EnhanceViewModel viewModel, MivoViaNavEntry entry, MutableState finished, Continuation continuation) {
        super(2, continuation);
        this.arguments = arguments;
        this.viewModel = viewModel;
        this.entry = entry;
        this.finished = finished;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ColorizeDialogCoroutine(this.arguments, this.viewModel, this.entry, this.finished, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ColorizeDialogCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState<Boolean> mutableState = this.finished;
        // Once an earlier run has set finished, every later launch returns here and the arguments
        // are not read again.
        if (mutableState.getValue()) {
            return Unit.INSTANCE;
        }
        BackStackEntryExportArguments arguments = this.arguments;
        if (ConfigUtils.getBoolean(arguments, "run_colorize")) {
            EnhanceViewModel enhanceViewModel = this.viewModel;
            // Without premium or a free use the dialog is not opened, yet finished is still set
            // below, so the request is dropped rather than retried.
            if (enhanceViewModel.premiumHandler.isActive() || enhanceViewModel.freeColorizeAllowancePreferences.store.hasFreeUse()) {
                MivoViaNavEntry mivoViaNavEntry = this.entry;
                NavigationUtils.navigate((NavDestinationSender) ((Sh_2) mivoViaNavEntry.directions).i, "ColorizeDialogDestination");
            }
        }
        // Checked independently of run_colorize, so when both flags are true the colorize
        // navigation comes first and the URI call follows.
        if (ConfigUtils.getBoolean(arguments, "show_filters")) {
            ((Sh_2) this.entry.directions).c(this.viewModel.getCurrentUri());
        }
        // Also set when neither flag is present, so an entry with no flags still counts as
        // handled.
        mutableState.setValue(true);
        return Unit.INSTANCE;
    }
}
