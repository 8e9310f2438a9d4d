/*
 * Composable lambda that draws a free-trial screen through MiscUtils.renderFreeTrialScreen. It
 * forwards a Uri, two product models, several display booleans, an optional count, a label and
 * four callbacks. The screen always receives a changed-flags value built from the constant 1,
 * whatever flags the constructor is given.
 */
package app.ui2;

import android.net.Uri;

import app.billing6.ProductUiInfoModel;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.ui.util.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UriPickerContent implements Function2 {
    public final boolean enabled;
    public final Uri uri;
    public final ProductUiInfoModel first;
    public final ProductUiInfoModel second;
    public final boolean isOn;
    public final Integer count;
    public final boolean visible;
    public final boolean dense;
    public final boolean outlined;
    public final String label;
    /**
     * onLeft and onRight take one argument each, while onFirst and onSecond take none.
     */
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public UriPickerContent(boolean enabled, Uri uri, ProductUiInfoModel first, ProductUiInfoModel second, boolean isOn, Integer count, boolean visible, boolean dense, boolean outlined, String label, Function1 onLeft, Function1 onRight, Function0 onFirst, Function0 onSecond, int flags) {
        this.enabled = enabled;
        this.uri = uri;
        this.first = first;
        this.second = second;
        this.isOn = isOn;
        this.count = count;
        this.visible = visible;
        this.dense = dense;
        this.outlined = outlined;
        this.label = label;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).intValue();
        int changedFlags = ComposeUtils.changedFlags(1);
        // These locals simply hold onFirst and onSecond, which go last among the callbacks.
        Function0 componentWidth = onFirst;
        Function0 firsttransformedHashCode = onSecond;
        // All fourteen stored values go through in constructor order, so swapping two neighbours
        // of the same type at the call site would still compile.
        MiscUtils.renderFreeTrialScreen(enabled, uri, first, second, isOn, count, visible, dense, outlined, label, onLeft, onRight, componentWidth, firsttransformedHashCode, composerValue, changedFlags);
        return Unit.INSTANCE;
    }
}
