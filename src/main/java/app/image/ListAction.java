/*
 * Stores two values, two booleans and a callback, then hands them to one of five composables when
 * invoked with a Composer. The kind selects both the target and how first, second and onPick are
 * cast, so each construction must pair kind with matching types or invoke throws
 * ClassCastException. The first constructor always yields kind 0; the second takes kind from its
 * caller.
 */
package app.image;

import app.brarelor.LazyItemSource;
import app.beforeafter.UpscaleScreenKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.encoding.AbstractEncoder;
import app.photo.ui.ComposeUtilsKt;
import app.presets.ui.ToolSheets;
import app.state3.ResultBox;

import home.HomeTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import questionnaire.OptionModel;

// Composable lambda that passes two values, two flags and a callback on to one of five screens, chosen by kind.
public final class ListAction implements Function2 {
    public final int kind; // 0 = ToolsPanel, 1 = d_2.e option item,
    // 2 = TabItem, 3 = ToolSheet, 4 = BetterExperiencePrompt
    public final Object first;
    public final Object second;
    /**
     * Typed as BaseFunction so one field can hold either the Function0 or the Function1 that each
     * branch casts it to.
     */
    public final hn.BaseFunction onPick;
    public final boolean enabled;
    public final boolean checked;

    /**
     * The cast to hn.BaseFunction throws ClassCastException for a Function1 that does not extend
     * it.
     */
    public ListAction(final boolean enabled, final ResultBox state0, final ResultBox state1,
                      final boolean checked,
                      final Function1 selectedCallback, final int arg0) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = state0;
        this.second = state1;
        this.checked = checked;
        this.onPick = (hn.BaseFunction) selectedCallback;
    }

    /**
     * For kinds 1 to 4, invoke casts first to Modifier2 and second, in kind order, to OptionModel,
     * HomeTab, List and LazyItemSource.
     */
    public ListAction(final Modifier2 inner, final Object secondary, final boolean enabled, final boolean checked,
                      final hn.BaseFunction onPick, final int mask, final int kind) {
        this.kind = kind;
        this.first = inner;
        this.second = secondary;
        this.enabled = enabled;
        this.checked = checked;
        this.onPick = onPick;
    }

    @Override
    public Object invoke(final Object firstArg, final Object secondArg) {
        final Composer composer = (Composer) firstArg;
        secondArg.getClass(); // the changed flags must be present

        switch (this.kind) {
            case 0:
                final ResultBox list = (ResultBox) this.first;
                final ResultBox item2 = (ResultBox) this.second;
                // onPick is cast to Function1 here and in kinds 2 and 3, but to Function0 in kinds
                // 1 and 4.
                final Function1 onSelect = (Function1) this.onPick;
                // The constant passed to updateChangedFlags differs per branch: 1 for kinds 0 and
                // 1, 7 for kinds 2 and 3, and 65 for the default; the incoming flags are not read.
                final int all0 = ComposeRuntime.updateChangedFlags(1);
                AbstractEncoder.ToolsPanel(this.enabled, list, item2, this.checked, onSelect, composer, all0);
                return Unit.INSTANCE;
            case 1:
                final Modifier2 modifier2 = (Modifier2) this.first;
                final OptionModel option0 = (OptionModel) this.second;
                final Function0 onClick = (Function0) this.onPick;
                final int all1 = ComposeRuntime.updateChangedFlags(1);
                com.bumptech.glide.d_2.e(modifier2, option0, this.enabled, this.checked, onClick, composer, all1);
                return Unit.INSTANCE;
            case 2:
                final Modifier2 modifier = (Modifier2) this.first;
                final HomeTab tab = (HomeTab) this.second;
                final Function1 onSelect2 = (Function1) this.onPick;
                final int all2 = ComposeRuntime.updateChangedFlags(7);
                UpscaleScreenKt.TabItem(modifier, tab, this.enabled, this.checked, onSelect2, composer, all2);
                return Unit.INSTANCE;
            case 3:
                final Modifier2 sheetModifier = (Modifier2) this.first;
                final List items = (List) this.second;
                final Function1 sheetOnSelect = (Function1) this.onPick;
                final int all3 = ComposeRuntime.updateChangedFlags(7);
                ToolSheets.ToolSheet(sheetModifier, items, this.enabled, this.checked, sheetOnSelect, composer, all3);
                return Unit.INSTANCE;
            // Catches kind 4 and every value not matched above.
            default:
                final Modifier2 promptModifier = (Modifier2) this.first;
                final LazyItemSource onMore = (LazyItemSource) this.second;
                final Function0 onDismiss = (Function0) this.onPick;
                final int all4 = ComposeRuntime.updateChangedFlags(65);
                ComposeUtilsKt.BetterExperiencePrompt(promptModifier, onMore, this.enabled, this.checked, onDismiss, composer, all4);
                return Unit.INSTANCE;
        }
    }
}
