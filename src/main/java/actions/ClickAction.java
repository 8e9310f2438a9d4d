package actions;

import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableLongState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click that runs onClick unless the last accepted click (its time kept in lastClick) is under
 * the window ago: a double tap opens one screen, not two. The kind is the caller's variant.
 */
public final class ClickAction implements Function0<Unit> {
    /** The shortest time between two accepted clicks, in milliseconds. */
    public static final long WINDOW_MILLIS = 500L;

    public final LongState lastClick;
    public final Function<?> onClick;
    public final int kind;

    public ClickAction(LongState lastClick, Function<?> onClick, int kind) {
        this.lastClick = lastClick;
        this.onClick = onClick;
        this.kind = kind;
    }

    public ClickAction(Function<?> onClick, LongState lastClick, int kind) {
        this(lastClick, onClick, kind);
    }

    @Override
    public Unit invoke() {
        long now = System.currentTimeMillis();
        if (now - lastClick.getLongValue() >= WINDOW_MILLIS) {
            ((MutableLongState) lastClick).setLongValue(now);
            ((Function0<?>) onClick).invoke();
        }
        return Unit.INSTANCE;
    }
}
