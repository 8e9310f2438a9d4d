/*
 * Composable pager item lambda that draws one theme tab for the page index it is given. It reads
 * the theme at that index from $items. It compares the theme's id with the currently selected
 * theme to decide the selected flag. It also keeps one remembered PageTapAction per item, rebuilt
 * only when an input changes. Variant 0 draws with EncodingComponents.DrawThemeTab and builds tap
 * actions of variant 0. Any other variant uses SupportUtils.DrawToggleContent and tap variant 1,
 * under a different group key.
 */
package app.pages;

import app.dispatch.i1_2;
import app.dispatch.w_2;
import app.encoding.EncodingComponents;
import app.common.SupportUtils;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import oq.z_2;
import ui.model.PresetThemeUiModel;

public final class PageItemContent implements Function4 {
    public final List $pages;
    public final z_2 $scope;
    public final z1.o_2 $pagerState;
    public final Function1 $onSelect;
    public final i1_2 $selectedState;
    public final int variant;
    public final List $items;

    public PageItemContent(List list, Function1 function1, List list2, z_2 coroutineScope, z1.o_2 pagerState, i1_2 selectedState, int variant) {
        this.variant = variant;
        this.$items = list;
        this.$onSelect = function1;
        this.$pages = list2;
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                z1.a_2 pagerScope = (z1.a_2) obj;
                int intValue = ((Number) obj2).intValue();
                w_2 composer2 = (w_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Adds the changed bits for the scope and the index when the caller did not pass them.
                if ((intValue2 & 6) == 0) {
                    // If f reports the scope as changed, bit 4 is set; otherwise bit 2 is set.
                    intValue2 |= composer2.f(pagerScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    // Likewise, bit 32 marks a changed index and bit 16 an unchanged one.
                    intValue2 |= composer2.d(intValue) ? 32 : 16;
                }
                // The mask 147 covers bits 1, 2, 16 and 128. The test is false only when bits 2,
                // 16 and 128 are set and bit 1 is clear. With a mask of 146, both checks above
                // found no change and the caller set bit 128. Only when P returns true is the tab
                // drawn; otherwise S is called.
                if (composer2.P(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // The index must lie within $items, otherwise List.get throws.
                    PresetThemeUiModel presetThemeUiModel = (PresetThemeUiModel) this.$items.get(intValue);
                    composer2.Y(1472005561);
                    String str = presetThemeUiModel.title;
                    // A theme with no title is drawn with an empty label rather than failing on
                    // null.
                    if (str == null) {
                        str = "";
                    }
                    PresetThemeUiModel presetThemeUiModel2 = (PresetThemeUiModel) this.$selectedState.getValue();
                    // With no selected theme, no tab is marked selected. Otherwise only the tab
                    // whose id matches the selection is marked.
                    boolean isSelected = presetThemeUiModel2 != null && presetThemeUiModel.id == presetThemeUiModel2.id;
                    composer2.Y(-1224400529);
                    // Uses | instead of || so all five checks always run, even after one has
                    // already reported a change.
                    boolean changed = composer2.f(this.$onSelect) | composer2.f(presetThemeUiModel) | composer2.h(this.$pages) | composer2.h(this.$scope) | composer2.f(this.$pagerState);
                    Object remembered = composer2.M();
                    // A new PageTapAction is built when any captured input changed, or when the
                    // stored slot holds the a3.q_2.a marker. j0 stores it so later passes reuse
                    // the same instance.
                    if (changed || remembered == a3.q_2.a) {
                        z1.o_2 pagerState = this.$pagerState;
                        Function1 function1 = this.$onSelect;
                        List list = this.$pages;
                        z_2 coroutineScope = this.$scope;
                        remembered = new PageTapAction(function1, presetThemeUiModel, list, coroutineScope, pagerState, 0);
                        composer2.j0(remembered);
                    }
                    // This closes the group opened with key -1224400529. The second p(false) after
                    // drawing closes the outer item group.
                    composer2.p(false);
                    EncodingComponents.DrawThemeTab(str, isSelected, (Function0) remembered, composer2, 0);
                    composer2.p(false);
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
            // Same flow as variant 0, but with a different outer group key, tap action variant 1
            // and the toggle drawing function.
            default:
                z1.a_2 pagerScope2 = (z1.a_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                w_2 composer22 = (w_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer22.f(pagerScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer22.d(intValue3) ? 32 : 16;
                }
                if (composer22.P(intValue4 & 1, (intValue4 & 147) != 146)) {
                    PresetThemeUiModel presetThemeUiModel3 = (PresetThemeUiModel) this.$items.get(intValue3);
                    composer22.Y(-1765582763);
                    String str2 = presetThemeUiModel3.title;
                    if (str2 == null) {
                        str2 = "";
                    }
                    PresetThemeUiModel presetThemeUiModel4 = (PresetThemeUiModel) this.$selectedState.getValue();
                    boolean isSelected2 = presetThemeUiModel4 != null && presetThemeUiModel3.id == presetThemeUiModel4.id;
                    composer22.Y(-1224400529);
                    boolean changed2 = composer22.f(this.$onSelect) | composer22.f(presetThemeUiModel3) | composer22.h(this.$pages) | composer22.h(this.$scope) | composer22.f(this.$pagerState);
                    Object remembered2 = composer22.M();
                    // Rebuilt under the same conditions as in variant 0. Keeping the same instance
                    // otherwise hands the drawing call a stable lambda.
                    if (changed2 || remembered2 == a3.q_2.a) {
                        z1.o_2 pagerState2 = this.$pagerState;
                        Function1 function12 = this.$onSelect;
                        List list2 = this.$pages;
                        z_2 coroutineScope2 = this.$scope;
                        remembered2 = new PageTapAction(function12, presetThemeUiModel3, list2, coroutineScope2, pagerState2, 1);
                        composer22.j0(remembered2);
                    }
                    composer22.p(false);
                    SupportUtils.DrawToggleContent(str2, isSelected2, (Function0) remembered2, composer22, 0);
                    composer22.p(false);
                } else {
                    composer22.S();
                }
                return Unit.INSTANCE;
        }
    }
}
