/*
 * Callback that starts HomeViewModelTask on the view model's dispatcher through
 * CoroutineBuilders.launch and then calls onDone. Both kinds run these same two steps in the same
 * order.
 */
package app.home2;

import androidx.lifecycle.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home.HomeViewModel;
import app.home.HomeViewModelTask;
import coroutines.CoroutineBuilders;

public final class ViewModelRunner implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Function0 onDone;

    public ViewModelRunner(HomeViewModel homeViewModel, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeViewModel viewModel = this.viewModel;
                // The launch request is made before onDone is invoked, so onDone runs after the
                // task is handed to the builder, not necessarily after the task finishes; the null
                // and 2 arguments are passed through as given.
                CoroutineBuilders.launch(w0_2.h(viewModel), viewModel.dispatcher, null, new HomeViewModelTask(viewModel, null, 3), 2);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                HomeViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(w0_2.h(viewModel), viewModel.dispatcher, null, new HomeViewModelTask(viewModel, null, 3), 2);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
