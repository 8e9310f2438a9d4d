package app.effects;

import app.dispatch.q_2;
import app.dispatch.w_2;

import ui.model.PresetUiModel;

import app.beforeafter.ScreenHelpersKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.mescreen.pager.a_2;

/**
 * Item content that draws each preset as a PresetButton. Its click callback is an ItemAction,
 * rebuilt only when the checks on action, preset or index report a change.
 */
public final class ListItemSection implements Function4 {

    // fields
    public final ArrayList items;
    public final long itemKey;
    public final Function2 action;

    public ListItemSection(ArrayList items, long itemKey, Function2 action) {
        this.items = items;
        this.itemKey = itemKey;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        a_2 scope = (a_2) obj;
        int index = ((Number) obj2).intValue();
        w_2 composer = (w_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Compose change flags for the scope and the index
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        boolean indexChanged = true;
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            // index must lie within items, or get throws IndexOutOfBoundsException.
            PresetUiModel preset = (PresetUiModel) items.get(index);
            composer.Y(-828986215);
            composer.Y(-1746271574);
            Function2 action = this.action;
            // The | operator, not ||, keeps every composer check running. The index term follows
            // the same bit rule as in ListItemContent.
            boolean invalid = composer.f(action) | composer.f(preset)
                    | (((dirty & 0x70 ^ 0x30) <= 32 || !composer.d(index)) && (dirty & 0x30) != 32 ? false : indexChanged);
            Object remembered = composer.M();
            if (invalid || remembered == q_2.a) {
                remembered = new ItemAction(action, preset, index, 1);
                composer.j0(remembered);
            }
            Function0 onItemClick = (Function0) remembered;
            // Each of the two composer.Y calls above is followed by one composer.p(false), so the
            // counts match.
            composer.p(false);
            ScreenHelpersKt.PresetButton(0, itemKey, composer, onItemClick, null, preset);
            composer.p(false);
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
