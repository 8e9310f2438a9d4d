/*
 * Stores the sixteen arguments of AnalyticsKt.renderContent so the call can be repeated with a new
 * composer. invoke passes every captured field in declaration order, followed by the composer it
 * receives and a flags value from a3.l_2.M(1). The fields are final and set once in the
 * constructor, so only the composer differs between invocations.
 */
package app.coroutines;

import app.editing.tools.ContentState;
import app.screens.AnalyticsKt;
import app.state3.ResultBox;
import app.ui2.LoaderSource;
import app.union3.ResultWrapper;
import layout.LayoutParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composition lambda that re-invokes {@code renderContent} with the captured arguments.
 */
public final class ContentLambda implements Function2 {
    public final boolean secondLambdaCall;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final boolean expanded;
    public final ResultBox sourceResult;
    public final ResultBox previewResult;
    public final LoaderSource loader;
    public final boolean highlighted;
    public final ResultWrapper resultWrapper;
    public final LayoutParams layoutParams;
    public final String title;
    public final ContentState contentState;
    public final boolean selected;
    public final Integer selectedIndex;
    public final Function1 onEvent;

    /**
     * Each parameter is assigned to the field of the same name, and invoke forwards the fields in
     * this same order. Keep this order aligned with renderContent's parameter list, or values land
     * in the wrong parameters.
     */
    public ContentLambda(boolean secondLambdaCall, boolean enabled, boolean visible, boolean loading, boolean expanded,
            ResultBox sourceResult, ResultBox previewResult, LoaderSource loader, boolean highlighted,
            ResultWrapper resultWrapper, LayoutParams layoutParams, String title, ContentState contentState,
            boolean selected, Integer selectedIndex, Function1 onEvent, int flags) {
        this.secondLambdaCall = secondLambdaCall;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.expanded = expanded;
        this.sourceResult = sourceResult;
        this.previewResult = previewResult;
        this.loader = loader;
        this.highlighted = highlighted;
        this.resultWrapper = resultWrapper;
        this.layoutParams = layoutParams;
        this.title = title;
        this.contentState = contentState;
        this.selected = selected;
        this.selectedIndex = selectedIndex;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        a3.w_2 composer = (a3.w_2) composerObj;
        ((Integer) changedObj).intValue();
        // The changed flags given to renderContent are a3.l_2.M(1) whatever changedObj holds.
        // changedObj is still unboxed, so a null or non-Integer value throws at that cast.
        int changed = a3.l_2.M(1);
        AnalyticsKt.renderContent(
                this.secondLambdaCall, this.enabled, this.visible, this.loading, this.expanded,
                this.sourceResult, this.previewResult, this.loader, this.highlighted, this.resultWrapper, this.layoutParams, this.title,
                this.contentState, this.selected, this.selectedIndex, this.onEvent, composer, changed);
        return Unit.INSTANCE;
    }
}
