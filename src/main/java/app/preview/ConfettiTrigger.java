/*
 * A no-argument callback that marks the SHOW_CONFETTI_ANIMATION flag on its stored
 * NavHostControllerHolder through AnalyticsKt.markFlag and returns Unit.
 */
package app.preview;

import app.analytics.AnalyticsKt;
import app.navigation.state.NavHostControllerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfettiTrigger implements Function0 {
    /**
     * Chooses a branch in invoke, but kind 0, kind 1 and every other value all make the same
     * markFlag call, so the value does not change what happens.
     */
    public final int kind;
    public final NavHostControllerHolder confettiEvents;

    public ConfettiTrigger(final NavHostControllerHolder confettiEvents, final int n) {
        this.kind = n;
        this.confettiEvents = confettiEvents;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final NavHostControllerHolder confettiEvents = this.confettiEvents;
                AnalyticsKt.markFlag(confettiEvents, "SHOW_CONFETTI_ANIMATION");
                // Unit is returned because Function0 must yield an object.
                return Unit.INSTANCE;
            }
            case 1: {
                final NavHostControllerHolder confettiEvents2 = this.confettiEvents;
                AnalyticsKt.markFlag(confettiEvents2, "SHOW_CONFETTI_ANIMATION");
                return Unit.INSTANCE;
            }
            default: {
                final NavHostControllerHolder confettiEvents3 = this.confettiEvents;
                AnalyticsKt.markFlag(confettiEvents3, "SHOW_CONFETTI_ANIMATION");
                return Unit.INSTANCE;
            }
        }
    }
}
