/*
 * Tap handler for picking an image URI, with a 400 ms throttle. An accepted tap stores the current
 * time in throttle and reads the picker's selected index. When allowPick is true it takes the URI
 * at that index from uris. It hands the result to onPick wrapped in UriHolder for kind 0 or in
 * PickedUriHolder for any other kind.
 */
package app.preview;

import android.net.Uri;

import app.dispatch.MutableLongState;
import app.dispatch.OptionState;
import app.layout.GridLayoutResult;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThrottledPickAction implements Function0 {
    public final int kind;
    public final MutableLongState throttle;
    public final boolean allowPick;
    public final List uris;
    public final GridLayoutResult picker;
    public final Function1 onPick;

    public ThrottledPickAction(final MutableLongState throttle, final boolean allowPick, final List uris, final GridLayoutResult picker, final Function1 onPick, final int n) {
        this.kind = n;
        this.throttle = throttle;
        this.allowPick = allowPick;
        this.uris = uris;
        this.picker = picker;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final long currentTimeMillis = System.currentTimeMillis();
                final MutableLongState throttle = this.throttle;
                // ignore taps within 400 ms of the last handled one
                if (currentTimeMillis - throttle.getLongValue() > 400L) {
                    // The time is stored only for accepted taps, so dropped taps do not extend the
                    // window.
                    throttle.setLongValue(currentTimeMillis);
                    Uri orNull;
                    if (this.allowPick) {
                        // getOrNull gives null for an index outside uris, so an out-of-range
                        // selection sends a null URI instead of throwing.
                        orNull = (Uri) CollectionsKt.getOrNull(this.uris, ((OptionState) this.picker.selection.indexState).getIntValue());
                    } else {
                        // With allowPick false, onPick still fires, but with a null URI.
                        orNull = null;
                    }
                    this.onPick.invoke(new UriHolder(orNull));
                }
                return Unit.INSTANCE;
            }
            default: {
                final long currentTimeMillis2 = System.currentTimeMillis();
                final MutableLongState throttle2 = this.throttle;
                if (currentTimeMillis2 - throttle2.getLongValue() > 400L) {
                    throttle2.setLongValue(currentTimeMillis2);
                    Uri orNull2;
                    if (this.allowPick) {
                        orNull2 = (Uri) CollectionsKt.getOrNull(this.uris, ((OptionState) this.picker.selection.indexState).getIntValue());
                    } else {
                        orNull2 = null;
                    }
                    this.onPick.invoke(new PickedUriHolder(orNull2));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
