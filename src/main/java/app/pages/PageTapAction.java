/*
 * Tap handler for one theme tab. It always passes the theme to $onSelect first, then looks for
 * that theme's first preset in the flat $pages list. If the preset is found, it starts a
 * DelayedActionCoroutine in $scope with the pager state and that index. Variant 0 passes mode 1 to
 * the coroutine and variant 1 passes mode 2. The two variants also fetch the first preset
 * differently.
 */
package app.pages;

import app.coroutines.DelayedActionCoroutine;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import oq.b0_2;
import oq.z_2;
import ui.model.PresetThemeUiModel;
import ui.model.PresetUiModel;

public final class PageTapAction implements Function0 {
    public final Function1 $onSelect;
    public final PresetThemeUiModel $page;
    public final int variant;
    public final List $pages;
    public final z_2 $scope;
    public final z1.o_2 $pagerState;

    public PageTapAction(Function1 onSelect, PresetThemeUiModel presetThemeUiModel, List list, z_2 coroutineScope, z1.o_2 pagerState, int variant) {
        this.variant = variant;
        this.$onSelect = onSelect;
        this.$page = presetThemeUiModel;
        this.$pages = list;
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
    }

    // Selects the theme, then launches the coroutine with the index of its first preset.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PresetThemeUiModel presetThemeUiModel = this.$page;
                this.$onSelect.invoke(presetThemeUiModel);
                // firstOrNull returns null for a theme with no presets. In that case the selection
                // above still happens but no coroutine is started.
                PresetUiModel presetUiModel = (PresetUiModel) CollectionsKt.firstOrNull(presetThemeUiModel.presets);
                if (presetUiModel != null) {
                    List list = this.$pages;
                    // indexOf compares by equals and returns -1 when the preset is absent. A null
                    // $pages list yields a null index. For example, with pages [a, b, c] and first
                    // preset c, the index is 2.
                    Integer index = list != null ? Integer.valueOf(list.indexOf(presetUiModel)) : null;
                    if (index != null && index.intValue() != -1) {
                        // The final argument 3 is passed to b0_2.w together with two null
                        // arguments and the scope.
                        b0_2.w(this.$scope, null, null, new DelayedActionCoroutine(this.$pagerState, index, null, 1), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                PresetThemeUiModel presetThemeUiModel2 = this.$page;
                this.$onSelect.invoke(presetThemeUiModel2);
                // CollectionsKt.first throws NoSuchElementException on an empty presets list, so
                // here a theme with no presets fails instead of being skipped. The null check
                // below only covers a null first element.
                PresetUiModel presetUiModel2 = (PresetUiModel) CollectionsKt.first(presetThemeUiModel2.presets);
                if (presetUiModel2 != null) {
                    List list2 = this.$pages;
                    Integer index2 = list2 != null ? Integer.valueOf(list2.indexOf(presetUiModel2)) : null;
                    if (index2 != null && index2.intValue() != -1) {
                        // Same launch as variant 0, except that DelayedActionCoroutine receives 2
                        // as its last argument instead of 1.
                        b0_2.w(this.$scope, null, null, new DelayedActionCoroutine(this.$pagerState, index2, null, 2), 3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
