/*
 * Two composable bodies share one class: kind 0 draws a tool chip from a ToolItem, and kind 1
 * draws a title bar for a string label. Both read the incoming flags to skip work when the
 * composer allows it. Both turn the single onSelect callback into ActionRunners by binding it to a
 * fixed value, so each runner passes that value to onSelect.
 */
package app.image;

import app.brarelor.PrimaryAction;
import app.brarelor.SettingsAction;
import app.beforeafter.ActionRunner;
import androidx.compose.runtime.Composer;
import app.photo.ui.UiHelpersKt;
import app.tool.intent.ToolIntent;
import app.tool.intent.ToolItem;
import app.util4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowPreviewAction implements Function2 {
    public final int kind; // 0 = tool item via c_2.f, 1 = showTitleBar

    public final boolean enabled;
    /**
     * Holds a ToolItem for kind 0 and a String for kind 1; invoke casts it to match.
     */
    public final Object label;
    public final boolean selected;
    public final boolean expanded;
    public final Function1 onSelect;

    public ShowPreviewAction(final ToolItem item,
                             final boolean enabled,
                             final boolean selected,
                             final boolean expanded,
                             final Function1 onSelect) {
        this.kind = 0;
        this.label = item;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onSelect = onSelect;
    }

    public ShowPreviewAction(final boolean enabled,
                             final boolean selected,
                             final boolean expanded,
                             final Function1 onSelect,
                             final String id) {
        this.kind = 1;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.label = id;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int n = ((Number) o2).intValue();

        switch (this.kind) {
            case 0:
                // Skips only when the low two bits equal 2 and the composer is skipping: flags of
                // 2 can skip, while 3, with the low bit set, always runs the body.
                if ((n & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final int chipIndex = ((ToolItem) this.label).iconRes;
                    final int text = ((ToolItem) this.label).labelRes;
                    // The runner calls onSelect with a ToolIntent built from this item, and the
                    // item's icon and label resources go to c_2.f alongside it.
                    final ToolIntent c = new ToolIntent((ToolItem) this.label);
                    final ActionRunner runner = ComposeUtils.wrapAction(this.onSelect, c);
                    com.bumptech.glide.c_2.f(null, chipIndex, text, this.enabled, this.selected, this.expanded,
                            runner, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((n & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Example: enabled true, selected false and expanded false give canShow true;
                    // expanded true turns off both canShow and showSettings.
                    final boolean canShow = this.enabled && !this.selected && !this.expanded;
                    final boolean showSettings = !this.expanded;
                    final PrimaryAction v = PrimaryAction.INSTANCE;
                    final Function1 onSelect = this.onSelect;
                    final ActionRunner runner = ComposeUtils.wrapAction(onSelect, v);
                    // Both runners share onSelect and differ only in the value bound to it,
                    // PrimaryAction or SettingsAction.
                    final ActionRunner settingsAction = ComposeUtils.wrapAction(onSelect, SettingsAction.INSTANCE);
                    UiHelpersKt.showTitleBar((String) this.label, null, false, canShow, showSettings, null, settingsAction, runner, composer, 0, 38);
                }
                return Unit.INSTANCE;
        }
    }
}
