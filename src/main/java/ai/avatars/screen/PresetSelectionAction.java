/*
 * Tap action for a preset theme: it first reports the theme through onSelect, then tries to scroll
 * the list to the theme's first preset. The scroll is launched as a ScrollToPresetCoroutine in the
 * captured scope only when that preset is found in presets. Selection is therefore reported even
 * when no scroll happens.
 */
package ai.avatars.screen;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListState;

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel;
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel;

public final class PresetSelectionAction implements Function0 {
    public final Function1 onSelect;
    public final AiPresetThemeModel theme;
    public final List presets;
    public final CoroutineScope scope;
    public final LazyListState owner;

    public PresetSelectionAction(Function1 onTap, AiPresetThemeModel theme, List presets, CoroutineScope scope, LazyListState owner) {
        this.onSelect = onTap;
        this.theme = theme;
        this.presets = presets;
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Runs before any lookup, so onSelect sees the theme even when items or presets are null.
        this.onSelect.invoke(this.theme);

        List<AiPresetModel> items = this.theme.getItems();
        if (items != null) {
            // firstOrNull returns null on an empty items list. A null first element
            // just skips the scroll.
            AiPresetModel firstPreset = (AiPresetModel) CollectionsKt.firstOrNull(items);
            if (firstPreset != null) {
                Integer index = null;
                if (presets != null) {
                    // indexOf compares with equals. With presets [A, B, C] and a theme whose items
                    // start with C, index is 2 and the scroll is launched. If C is absent, indexOf
                    // returns -1, and a null presets list leaves index null; both cases skip the
                    // scroll.
                    index = presets.indexOf(firstPreset);
                }
                if (index != null && index.intValue() != -1) {
                    // The coroutine gets the LazyListState and the found index.
                    ScrollToPresetCoroutine coroutine = new ScrollToPresetCoroutine(owner, index, null);
                    CoroutineBuilders.launch(scope, null, null, coroutine, 3);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
