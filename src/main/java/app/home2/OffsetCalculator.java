/*
 * Callback with two unrelated jobs, chosen by kind. Kind 0, built by the HomeScreen constructor,
 * runs a TooltipAction after the home interstitial. Kind 1, built by the ValueHolder constructor,
 * computes a non-negative integer offset from three int states and a padding. The Object fields
 * hold different types per kind and are cast back in the matching branch.
 */
package app.home2;

import app.dispatch.ValueHolder;
import app.dispatch.MediaRouteState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import actions.TooltipAction;
import ads2.AdManager;
import app.home.HomeViewModel;
import tooltipstate.ComponentTooltipState;

public final class OffsetCalculator implements Function0 {
    public final int kind;
    public final int padding;
    public final Object handler;
    public final Object widthState;
    public final Object leftState;
    public final Object rightState;

    public OffsetCalculator(int i, ValueHolder valueHolder, MediaRouteState mediaRouteState, MediaRouteState mediaRouteState2, MediaRouteState mediaRouteState3) {
        this.kind = 1;
        this.padding = i;
        this.handler = valueHolder;
        this.widthState = mediaRouteState;
        this.leftState = mediaRouteState2;
        this.rightState = mediaRouteState3;
    }

    public OffsetCalculator(HomeScreen homeScreen, ComponentTooltipState componentTooltipState, int i, HomeViewModel homeViewModel, AdManager adManager) {
        this.kind = 0;
        this.handler = homeScreen;
        this.widthState = componentTooltipState;
        this.padding = i;
        this.leftState = homeViewModel;
        this.rightState = adManager;
    }

    @Override
    public final Object invoke() {
        int offset = 0;
        switch (this.kind) {
            case 0:
                HomeScreen.runAfterHomeInterstitial((HomeViewModel) this.leftState, (AdManager) this.rightState, new TooltipAction((HomeScreen) this.handler, (ComponentTooltipState) this.widthState, this.padding, 2));
                return Unit.INSTANCE;
            default:
                if (((Boolean) ((ValueHolder) this.handler).getValue()).booleanValue()) {
                    // The offset is padding plus the midpoint of widthState and leftState, minus
                    // the gap between widthState and rightState. With width 100, left 40, right 30
                    // and padding 10, this gives 70 - 70 + 10 = 10. The integer division
                    // truncates, so an odd sum loses the half unit.
                    int center = (((MediaRouteState) this.widthState).getIntValue() + ((MediaRouteState) this.leftState).getIntValue()) / 2;
                    int i = this.padding;
                    int shift = center - (((MediaRouteState) this.widthState).getIntValue() - ((MediaRouteState) this.rightState).getIntValue());
                    offset = i + shift;
                }
                // Negative results are clamped: padding 0, width 100, left 0 and right 0 give 50 -
                // 100 = -50, so 0 is returned. A false flag also yields 0.
                if (offset < 0) {
                    return 0;
                }
                return Integer.valueOf(offset);
        }
    }
}
