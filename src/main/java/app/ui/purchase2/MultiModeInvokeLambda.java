/*
 * Packs four different composable calls into one two-argument function class, chosen by a mode
 * that each constructor fixes. Every constructor writes its arguments into the same shared fields,
 * so a field's real type depends on the mode, and invoke casts each field back before the call.
 * The mode 0 constructor leads to MiscUtils.ProgressBar, mode 1 to UiHelpers.promptDialog, mode 2
 * to AdHost.AdsContainer and mode 3 to UiHelpers.appNavHost. In every mode the second invoke
 * argument must be an Integer.
 */
package app.ui.purchase2;

import app.ads.AdHost;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.navigation4.NavDestinationSender;
import app.ui.helpers.UiHelpers;
import app.ui.util2.MiscUtils;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiModeInvokeLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; any value other than 0 to 2 takes the
     * appNavHost branch in invoke.
     */
    public final int mode;
    /**
     * Shared slots whose meaning changes per mode, so any change to one constructor's field
     * assignments must be matched by the casts in that mode's branch of invoke.
     */
    public final Object text;
    public final String label;
    public final Function0 onLongClick;
    public final Object items;
    public final Object content;
    public final Function onClick;
    public final boolean enabled;

    /**
     * Builds mode 3: destinationOf goes to onLongClick, entries to items, onEntry to content and
     * onBack to onClick.
     */
    public MultiModeInvokeLambda(NavDestinationSender channel, String label, Function0 destinationOf,
            Function0 entries, Function2 onEntry, Function0 onBack, boolean enabled, int flags) {
        this.mode = 3;
        this.text = channel;
        this.label = label;
        this.onLongClick = destinationOf;
        this.items = entries;
        this.content = onEntry;
        this.onClick = onBack;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                String enabledText = (String) this.text;
                String disabledText = (String) this.items;
                Integer limit = (Integer) this.content;
                Function1 onPeriodSelected = (Function1) this.onClick;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Arguments go in the order the mode 0 constructor received them: enabled, label,
                // enabledText, disabledText, limit, onPeriodSelected, onLongClick.
                MiscUtils.ProgressBar(this.enabled, this.label, enabledText, disabledText,
                        limit, onPeriodSelected, this.onLongClick, composer, ComposeRuntime.accessor(1572865));
                return Unit.INSTANCE;
            case 1:
                Set items = (Set) this.text;
                Function1 insert = (Function1) this.onClick;
                Function1 remove = (Function1) this.items;
                Function0 onClear = (Function0) this.content;
                Composer composer2 = (Composer) o;
                ((Integer) o1).getClass();
                // From the mode 1 constructor this passes the blocked set, add, remove, then clear
                // (kept in onLongClick) and back (kept in content); the local named onClear holds
                // the constructor's back argument.
                UiHelpers.promptDialog(this.label, this.enabled, items, insert, remove, this.onLongClick,
                        onClear, composer2, ComposeRuntime.accessor(1572865));
                return Unit.INSTANCE;
            case 2:
                String adKey = (String) this.text;
                List banners = (List) this.items;
                Function1 onAdsReadyChanged = (Function1) this.onClick;
                Function0 onClear2 = (Function0) this.content;
                Composer composer3 = (Composer) o;
                ((Integer) o1).getClass();
                AdHost.AdsContainer(this.label, adKey, banners, this.enabled, this.onLongClick,
                        onAdsReadyChanged, onClear2, composer3, ComposeRuntime.accessor(1572865));
                return Unit.INSTANCE;
            default:
                NavDestinationSender navigationChannel = (NavDestinationSender) this.text;
                Function0 onNavigateToMain = (Function0) this.items;
                Function2 onOpenSettings = (Function2) this.content;
                Function0 onOpenTrash = (Function0) this.onClick;
                Composer composer4 = (Composer) o;
                ((Integer) o1).getClass();
                // Mode 3 passes channel, label, destinationOf, entries, onEntry and onBack in
                // constructor order, with ComposeRuntime.accessor(1) where the other modes pass
                // 1572865.
                UiHelpers.appNavHost(navigationChannel, this.label, this.onLongClick, onNavigateToMain, onOpenSettings, onOpenTrash, this.enabled, composer4, ComposeRuntime.accessor(1));
                return Unit.INSTANCE;
        }
    }

    public MultiModeInvokeLambda(String label, String text, List items, boolean enabled, Function0 onLongClick,
            Function1 onClick, Function0 content, int flags) {
        this.mode = 2;
        this.label = label;
        this.text = text;
        this.items = items;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.content = content;
    }

    public MultiModeInvokeLambda(String label, boolean enabled, Set blocked, Function1 add, Function1 remove,
            Function0 clear, Function0 back, int flags) {
        this.mode = 1;
        this.label = label;
        this.enabled = enabled;
        this.text = blocked;
        this.onClick = add;
        this.items = remove;
        this.onLongClick = clear;
        this.content = back;
    }

    public MultiModeInvokeLambda(boolean enabled, String label, String enabledText, String disabledText,
            Integer limit, Function1 onPeriodSelected, Function0 onLongClick, int flags) {
        this.mode = 0;
        this.enabled = enabled;
        this.label = label;
        this.text = enabledText;
        this.items = disabledText;
        this.content = limit;
        this.onClick = onPeriodSelected;
        this.onLongClick = onLongClick;
    }
}
