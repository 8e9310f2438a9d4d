/*
 * Binds a view model to one ToolItem: calling the function forwards that item to onToolSelected
 * and returns Unit. All four switch branches make that same call, so kind has no effect.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Passes the tool item to the view model. */
public final class ResetAction implements Function0 {
    public final EnhancedImagesViewModel owner;
    /**
     * Passed unchanged on every call, so repeated invocations select the same item each time.
     */
    public final app.tool.intent.ToolItem target;
    public final int kind;

    public ResetAction(EnhancedImagesViewModel enhancedImagesViewModel, app.tool.intent.ToolItem toolItem, int kind) {
        this.kind = kind;
        this.owner = enhancedImagesViewModel;
        this.target = toolItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.onToolSelected(this.target);
                return Unit.INSTANCE;
            case 1:
                this.owner.onToolSelected(this.target);
                return Unit.INSTANCE;
            case 2:
                this.owner.onToolSelected(this.target);
                return Unit.INSTANCE;
            default:
                this.owner.onToolSelected(this.target);
                return Unit.INSTANCE;
        }
    }
}
