/*
 * Wraps a view model and a callback into a no-argument function that returns Unit. Each call
 * starts an EnhanceLambda coroutine on the view model's ioDispatcher and then invokes the
 * callback. Both switch branches do exactly the same work, so kind does not change the outcome.
 */
package app.coroutines;

import async.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Launches an {@link EnhanceLambda} in the view model's scope, then runs the action. */
public final class CheckAndRun implements Function0 {
    public final EnhancedImagesViewModel owner;
    public final Function0 action;
    /**
     * Selects the switch branch in invoke; 0 and every other value lead to the same
     * launch-then-action sequence.
     */
    public final int kind;

    public CheckAndRun(EnhancedImagesViewModel enhancedImagesViewModel, Function0 action, int kind) {
        this.kind = kind;
        this.owner = enhancedImagesViewModel;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EnhancedImagesViewModel enhancedImagesViewModel = this.owner;
                // The scope comes from w0_2.h applied to the owner. The action runs once launch
                // returns, so whether the enhance work has finished by then depends on the
                // launcher, not on this class.
                CoroutineLauncher.launch(androidx.lifecycle.w0_2.h(enhancedImagesViewModel), enhancedImagesViewModel.ioDispatcher, null, new EnhanceLambda(enhancedImagesViewModel, null, 6), 2);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                EnhancedImagesViewModel enhancedImagesViewModel2 = this.owner;
                CoroutineLauncher.launch(androidx.lifecycle.w0_2.h(enhancedImagesViewModel2), enhancedImagesViewModel2.ioDispatcher, null, new EnhanceLambda(enhancedImagesViewModel2, null, 6), 2);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
