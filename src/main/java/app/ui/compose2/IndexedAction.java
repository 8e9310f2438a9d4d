package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImpl;

/**
 * Calling it invalidates $target with the $index fixed at construction. Nothing happens until
 * invoke.
 */
public final class IndexedAction implements Function0 {
    public final int $index;
    public final RecomposeScopeImpl $target;

    public IndexedAction(int i, RecomposeScopeImpl recomposeScopeImpl) {
        this.$index = i;
        this.$target = recomposeScopeImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$target.invalidate(this.$index);
        return Unit.INSTANCE;
    }
}
