/*
 * Receives page indexes one at a time through f and maps each to a preset theme. It looks up the
 * preset at that index in $items. It then finds the first theme in the state's list whose presets
 * contain that preset, and passes that theme to $onSelect. If any lookup yields nothing, it
 * returns without selecting. Both variants behave the same and never suspend, so the continuation
 * argument is not used.
 */
package app.pages;

import java.util.Iterator;
import java.util.List;

import app.state3.PresetListState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import ui.model.PresetThemeUiModel;
import ui.model.PresetUiModel;

public final class PageSelectAction implements rq.i_2 {
    public final int variant;
    public final PresetListState $state;
    public final List $items;
    public final Function1 $onSelect;

    public PageSelectAction(List items, PresetListState state, Function1 onSelect, int variant) {
        this.variant = variant;
        this.$items = items;
        this.$state = state;
        this.$onSelect = onSelect;
    }

    // Selects the theme that contains the preset at the emitted page index.
    @Override
    public final Object f(Object obj, kn.a_2 continuation) {
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj).intValue();
                List list = this.$items;
                // getOrNull yields null when $items is null or the index is out of range. For
                // example, index 5 with three items gives null, and the search below then runs
                // with a null preset.
                PresetUiModel presetUiModel = list != null ? (PresetUiModel) CollectionsKt.getOrNull(list, intValue) : null;
                PresetListState presetListState = this.$state;
                if (presetListState != null) {
                    // A missing state or a null theme list ends the call without selecting
                    // anything.
                    List list2 = (List) presetListState.value;
                    if (list2 != null) {
                        Iterator it = list2.iterator();
                        // The first theme whose presets contain the preset wins, and obj is reused
                        // as the match holder. For example, with themes A = [p1, p2] and B = [p3],
                        // index 2 maps to p3 and B is chosen. If no theme matches, obj becomes
                        // null and $onSelect is not called.
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (CollectionsKt.contains(((PresetThemeUiModel) obj).presets, presetUiModel)) {
                                break;
                            }
                        }
                        PresetThemeUiModel presetThemeUiModel = (PresetThemeUiModel) obj;
                        if (presetThemeUiModel != null) {
                            this.$onSelect.invoke(presetThemeUiModel);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same lookup and search as variant 0; only the variant field differs.
                int intValue2 = ((Number) obj).intValue();
                List list3 = this.$items;
                PresetUiModel presetUiModel2 = list3 != null ? (PresetUiModel) CollectionsKt.getOrNull(list3, intValue2) : null;
                PresetListState presetListState2 = this.$state;
                if (presetListState2 != null) {
                    List list4 = (List) presetListState2.value;
                    if (list4 != null) {
                        Iterator it2 = list4.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            // Membership uses contains, so the preset is matched by equals, not by
                            // identity.
                            if (CollectionsKt.contains(((PresetThemeUiModel) obj).presets, presetUiModel2)) {
                                break;
                            }
                        }
                        PresetThemeUiModel presetThemeUiModel2 = (PresetThemeUiModel) obj;
                        if (presetThemeUiModel2 != null) {
                            this.$onSelect.invoke(presetThemeUiModel2);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
