/*
 * Compose page content for a horizontal pager of category titles. For the page number it takes
 * that category from items and renders a titled button, marked selected when the page equals
 * selectedIndex. The button's click goes to a remembered lambda that passes the page to onSelect.
 * The change-flag checks let the composer skip the page when both the pager scope and the page are
 * reported unchanged.
 */
package app.preload;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import app.encoding.AbstractEncoder;
import androidx.compose.foundation.pager.PagerScope;
import app.selection.PresetSelectLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import preset.PresetCategoryModel;

public final class PresetItemContent implements Function4 {
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;

    public PresetItemContent(List items, int selectedIndex, Function1 onSelect) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object $this$HorizontalPager, Object pageArg, Object $composer, Object $changed) {
        PagerScope pagerScope = (PagerScope) $this$HorizontalPager;
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) $composer;
        int dirty = ((Number) $changed).intValue();
        int $dirty;

        if ((dirty & 6) == 0)
            $dirty = (composer.changed(pagerScope) ? 4 : 2) | dirty;
        else
            $dirty = dirty;
        if ((dirty & 48) == 0)
            $dirty |= composer.changed(page) ? 32 : 16;

        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            // page must be a valid index into items, since get throws otherwise.
            PresetCategoryModel itemTitle = (PresetCategoryModel) items.get(page);
            composer.startReplaceGroup(1929430909);

            String categoryTitle = itemTitle.getTitle();
            boolean isSelected = page == this.selectedIndex;
            composer.startReplaceGroup(-1633490746);
            Function1 onSelect = this.onSelect;
            // The click lambda is rebuilt when onSelect changed, when the page flags under mask 48
            // read 32 (changed), or when those flags are uncertain and the composer reports the
            // page changed; otherwise the remembered lambda is reused.
            boolean needsUpdate = composer.changed(onSelect) | ((($dirty & 112 ^ 48) <= 32 || !composer.changed(page)) && ($dirty & 48) != 32 ? false : true);
            Object value = composer.rememberedValue();

            if (needsUpdate || value == ComposerEmpty.EMPTY) {
                // The cached value is EMPTY on first composition, so a lambda is created then in
                // every case.
                value = new PresetSelectLambda(onSelect, page, 3);
                composer.updateRememberedValue(value);
            }

            Function0 selectLambda = (Function0) value;
            composer.endReplaceGroup();

            AbstractEncoder.TitledButton(0, composer, categoryTitle, selectLambda, null, isSelected);

            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        Unit result = Unit.INSTANCE;
        return result;
    }
}
