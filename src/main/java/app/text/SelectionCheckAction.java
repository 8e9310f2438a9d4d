/*
 * Runs one of two deferred actions chosen by mode, and its four Object fields mean different
 * things in each mode. In mode 0, items is a set of strings and query is a string. When checked,
 * onResult is told whether any element passed the check against query; otherwise onDismiss runs.
 * In any other mode, items is an EnhanceViewModel, query holds navigation arguments, onResult is a
 * Context and onDismiss is a ScreenNavEntry, and both branches navigate. Every path returns Unit.
 */
package app.text;

import app.ads3.EnhanceViewModel;
import app.navargs.BackStackEntryBundleArguments;
import app.navigation.screens.ScreenNavEntry;
import app.photo.ImageUtilsKt;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SelectionCheckAction implements Function0 {
    public final int mode;
    /**
     * Typed as Object because each mode stores a different type here; the casts in invoke must
     * match the mode given to the constructor, or they throw a ClassCastException.
     */
    public final Object items;
    public final Object onResult;
    public final Object onDismiss;
    public final Object query;
    public final boolean checked;

    public SelectionCheckAction(int mode, Object items, Object onResult, Object onDismiss, Object query, boolean checked) {
        this.mode = mode;
        this.checked = checked;
        this.items = items;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                if (this.checked) {
                    Iterable names = (Set) this.items;
                    boolean found = false;
                    // An empty Collection skips the loop, so found stays false and onResult
                    // receives false; an Iterable that is not a Collection is always iterated.
                    if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
                        Iterator iterator = names.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String element = (String) iterator.next();
                            String it = element;
                            // The loop stops at the first element for which this check passes with
                            // the third argument true, so later elements are never visited.
                            if (StringsKt.B((String) this.query, it, true)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    boolean exists = found;
                    ((Function1) this.onResult).invoke(Boolean.valueOf(exists));
                } else {
                    ((Function0) this.onDismiss).invoke();
                }
                return Unit.INSTANCE;
            default:
                EnhanceViewModel viewModel = (EnhanceViewModel) this.items;
                final BackStackEntryBundleArguments navArgs = (BackStackEntryBundleArguments) this.query;
                if (this.checked) {
                    boolean hasAd = viewModel.rewardedAdProvider.ad != null;
                    // A rewarded ad is loaded only when the provider holds none, so an ad already
                    // held is kept; navigation follows in either case.
                    if (!hasAd) {
                        viewModel.rewardedAdProvider.load(ImageUtilsKt.unwrapContext((Context) this.onResult));
                    }
                    final ScreenNavEntry navEntry = (ScreenNavEntry) this.onDismiss;
                    navEntry.navigateToEnhance(viewModel, navArgs, true);
                } else {
                    final ScreenNavEntry navEntry2 = (ScreenNavEntry) this.onDismiss;
                    // The unchecked path skips any ad loading and passes false as the third
                    // argument, where the checked path passes true.
                    navEntry2.navigateToEnhance(viewModel, navArgs, false);
                }
                return Unit.INSTANCE;
        }
    }
}
