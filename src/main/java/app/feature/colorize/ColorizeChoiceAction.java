/*
 * Reports a yes/no colorize choice. Kind 0 builds the "colorize_no" event and passes false to
 * saveEvent, while any other kind builds "colorize_yes" and passes true. In both branches the
 * event is launched through ComposeUtils.launchIntent on the result view model before saveEvent is
 * invoked, so that order holds for every choice.
 */
package app.feature.colorize;

import analytics3.AnalyticsEvent;

import app.analytics.ProcessingViewModel;

import app.events.ResourceNoSuchWorker;

import app.util4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorizeChoiceAction implements Function0 {
    public final int kind;
    public final ProcessingViewModel resultViewModel;
    public final Function1 saveEvent;

    public ColorizeChoiceAction(ProcessingViewModel resultViewModel, Function1 saveEvent, int kind) {
        this.kind = kind;
        this.resultViewModel = resultViewModel;
        this.saveEvent = saveEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AnalyticsEvent event = ResourceNoSuchWorker.toRoute("colorize_no");
                ComposeUtils.launchIntent(this.resultViewModel, event);
                Boolean choice = Boolean.valueOf(false);
                this.saveEvent.invoke(choice);
                return Unit.INSTANCE;
            }
            default: {
                AnalyticsEvent event = ResourceNoSuchWorker.toRoute("colorize_yes");
                ComposeUtils.launchIntent(this.resultViewModel, event);
                Boolean choice = Boolean.valueOf(true);
                this.saveEvent.invoke(choice);
                return Unit.INSTANCE;
            }
        }
    }
}
