package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

/**
 * Calling it sets $target (the chosen album's index, SettingsContent kind 0) to the $index fixed at
 * construction. Nothing happens until invoke.
 */
public final class IndexedAction implements Function0 {
    public final int $index;
    public final MutableIntState $target;

    public IndexedAction(int i, MutableIntState mutableIntState) {
        this.$index = i;
        this.$target = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$target.setIntValue(this.$index);
        return Unit.INSTANCE;
    }
}
