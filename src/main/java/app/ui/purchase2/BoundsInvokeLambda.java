/*
 * Captures every argument of a PurchaseComposables.communicate call so the call can run later as a
 * two-argument function. invoke takes a Composer as its first argument and checks that the second
 * is an Integer. It then forwards the fifteen stored values, the composer and two flag values,
 * each flag value passed through ComposeRuntime.accessor. No field changes after construction, so
 * invoking it again repeats the same call with the same values.
 */
package app.ui.purchase2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.encoding.PurchaseComposables;
import app.layout.GridLayoutResult;
import app.state3.ResultBox;
import iap.ProductUiInfoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoundsInvokeLambda implements Function2 {
    public final GridLayoutResult content;
    public final ResultBox modifier;
    public final boolean visible;
    public final ProductUiInfoModel onChange;
    public final ProductUiInfoModel onDismiss;
    public final boolean expanded;
    public final Integer titleRes;
    public final Integer subtitleRes;
    public final boolean showBadge;
    public final boolean dismissible;
    public final String label;
    public final boolean loading;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final Function0 onRetry;
    /**
     * Flags given to the constructor; invoke sets bit 1 before passing them through
     * ComposeRuntime.accessor, so a stored value of 4 reaches it as 5.
     */
    public final int flags;
    /**
     * Unlike flags, this reaches ComposeRuntime.accessor unchanged.
     */
    public final int defaultFlags;

    public BoundsInvokeLambda(GridLayoutResult content, ResultBox modifier, boolean visible, ProductUiInfoModel onChange,
            ProductUiInfoModel onDismiss, boolean expanded, Integer titleRes, Integer subtitleRes, boolean showBadge,
            boolean dismissible, String label, boolean loading, Function1 onSelect, Function1 onAction, Function0 onRetry,
            int flags, int defaultFlags) {
        this.content = content;
        this.modifier = modifier;
        this.visible = visible;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.showBadge = showBadge;
        this.dismissible = dismissible;
        this.label = label;
        this.loading = loading;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer and the second an Integer; the getClass call on
        // the next line throws on a null second argument and the cast throws on any other type,
        // before communicate runs.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        PurchaseComposables.communicate(this.content, this.modifier, this.visible, this.onChange,
                this.onDismiss, this.expanded, this.titleRes, this.subtitleRes, this.showBadge,
                this.dismissible, this.label, this.loading, this.onSelect, this.onAction,
                this.onRetry, composer, ComposeRuntime.accessor(this.flags | 1),
                ComposeRuntime.accessor(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
