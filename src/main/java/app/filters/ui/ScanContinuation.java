/*
 * State object for FilterEffectViewModel.scanEffects that keeps its FilterModel, last result and
 * state label across suspensions.
 */
package app.filters.ui;

import app.coroutine.impl.Continuation2;
import filter.model.FilterModel;

public final class ScanContinuation extends Continuation2 {

    public FilterModel model;
    public Object result;
    public int label;
    public final FilterEffectViewModel viewModel;

    public ScanContinuation(FilterEffectViewModel filterEffectViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = filterEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, and the call passes 0 as its int argument.
        this.label |= Integer.MIN_VALUE;
        return FilterEffectViewModel.scanEffects$suspendImpl(this.viewModel, 0, this);
    }
}
