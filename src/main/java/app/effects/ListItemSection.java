/*
 * Renders one row of a lazy list of presets as a preset button inside Compose. The row reads its
 * preset by index and caches a click handler per row in the composer. The handler is rebuilt only
 * when the action, the preset or the index changed, using the same change-flag arithmetic as the
 * list item content.
 */
package app.effects;

import app.dispatch.q_2;
import androidx.compose.runtime.Composer;

import ui.model.PresetUiModel;

import app.beforeafter.ScreenHelpersKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyItemScope;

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
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Compose change flags for the scope and the index
        int dirty;
        // With no scope bits supplied by the caller, the composer decides: 4 for a changed scope,
        // 2 for an unchanged one; bits 32 and 16 do the same for the index below.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        boolean indexChanged = true;
        // Work is done unless the masked flags equal 146 (bits 2, 16 and 128 set, bit 1 clear);
        // otherwise the whole group is skipped.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            PresetUiModel preset = (PresetUiModel) items.get(index);
            composer.startReplaceGroup(-828986215);
            composer.startReplaceGroup(-1746271574);
            Function2 action = this.action;
            boolean invalid = composer.changed(action) | composer.changed(preset)
                    | (((dirty & 0x70 ^ 0x30) <= 32 || !composer.changed(index)) && (dirty & 0x30) != 32 ? false : indexChanged);
            Object remembered = composer.rememberedValue();
            // The handler passes 1 as its last ItemAction argument and is replaced only on change
            // or when the slot holds q_2.a.
            if (invalid || remembered == q_2.a) {
                remembered = new ItemAction(action, preset, index, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 onItemClick = (Function0) remembered;
            composer.endReplaceGroup();
            ScreenHelpersKt.PresetButton(0, itemKey, composer, onItemClick, null, preset);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
