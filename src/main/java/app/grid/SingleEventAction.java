/*
 * Zero-argument handler that builds one screen event from the captured content and passes it to
 * the listener. The variant fixed at construction selects which event is sent.
 */
package app.grid;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mescreen.OnRetryGeneration;
import app.mescreen.OnSelectContent;
import ui.model.MeContentUiModel;

public final class SingleEventAction implements Function0 {
    public final int variant;
    public final Function1 listener;
    public final MeContentUiModel content;

    public SingleEventAction(Function1 listener, MeContentUiModel content, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both wrap the content in a one-element list for OnSelectContent. Any
        // other value, such as 2 or -1, sends OnRetryGeneration with the content itself.
        switch (this.variant) {
            case 0:
                List<MeContentUiModel> list = CollectionsKt.listOf(this.content);
                OnSelectContent event = new OnSelectContent(list);
                this.listener.invoke(event);
                return Unit.INSTANCE;
            case 1:
                List<MeContentUiModel> listOf = CollectionsKt.listOf(this.content);
                OnSelectContent event1 = new OnSelectContent(listOf);
                this.listener.invoke(event1);
                return Unit.INSTANCE;
            default:
                OnRetryGeneration event2 = new OnRetryGeneration(this.content);
                this.listener.invoke(event2);
                // Every branch returns Unit.INSTANCE after invoking the listener.
                return Unit.INSTANCE;
        }
    }
}
