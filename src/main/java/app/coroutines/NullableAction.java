/*
 * Pops the Navigator when one is present and otherwise runs the fallback action, returning Unit
 * either way. Kind 0 adds a check that sends the call to the action when the current entry is a
 * RootEntry, so the root is never popped. Kinds 1, 2 and every other value share the plain null
 * check.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.Navigator;
import navigation.RootEntry;

/** Pops the navigator; falls back to {@code action} if the navigator is null (kind 0: also at the root entry). */
public final class NullableAction implements Function0 {
    /**
     * May be null; a null navigator always routes invoke to the action, whatever the kind.
     */
    public final Navigator target;
    public final Function0 action;
    public final int kind;

    public NullableAction(Navigator navigator, Function0 action, int kind) {
        this.kind = kind;
        this.target = navigator;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Navigator navigator = this.target;
                // Example: with a navigator whose current entry is a RootEntry, kind 0 calls the
                // action instead of popping, while kind 1 would still pop it.
                if (navigator != null && !(navigator.current() instanceof RootEntry)) {
                    navigator.pop();
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Navigator navigator2 = this.target;
                if (navigator2 != null) {
                    navigator2.pop();
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Navigator navigator3 = this.target;
                if (navigator3 != null) {
                    navigator3.pop();
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                Navigator navigator4 = this.target;
                if (navigator4 != null) {
                    navigator4.pop();
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
