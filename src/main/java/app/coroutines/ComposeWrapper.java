/*
 * Packs the arguments of one of two composables so a composition can be replayed. The first
 * constructor captures a tools bottom bar call for AnalyticsKt.renderComposeWrapper, and the
 * second captures a title bar call for UiHelpersKt.showTitleBar. Both write into the same loosely
 * typed fields, and invoke casts them back according to variant. It then passes on the composer it
 * receives, flags derived from the captured changed value, and the captured defaults unchanged.
 */
package app.coroutines;

import app.beforeafter.ToolUiComponents;
import app.photo.ui.UiHelpersKt;
import app.screens.AnalyticsKt;
import app.state3.ResultBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composition lambda: variant 0 re-renders the tools bottom bar, variant 1 the title bar.
 */
public final class ComposeWrapper implements Function2 {
    /**
     * Fixed by the constructor used: 0 for the bottom bar and 1 for the title bar. The casts in
     * invoke are valid only for the field layout that the same constructor wrote.
     */
    public final int variant;
    /**
     * The fields are shared slots. subject holds the config or the title text, state the ResultBox
     * or the modifier, holder the z1.o_2 holder or the ToolUiComponents, extra the selected index
     * or onPrimary, and callback onClick or onSecondary.
     */
    public final Object subject;
    public final boolean enabled;
    public final Object state;
    public final Object holder;
    public final boolean visible;
    public final boolean active;
    public final Object extra;
    public final hn.g_2 callback;
    public final int changed;
    public final int defaults;

    public ComposeWrapper(ToolsBottomBarConfig config, boolean enabled, ResultBox result, z1.o_2 holder, boolean visible, boolean active, Integer selectedIndex, Function1 onClick, int changed, int defaults) {
        this.variant = 0;
        this.subject = config;
        this.enabled = enabled;
        this.state = result;
        this.holder = holder;
        this.visible = visible;
        this.active = active;
        this.extra = selectedIndex;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeWrapper(String text, o3.p_2 modifier, boolean enabled, boolean visible, boolean active, ToolUiComponents components, Function0 onPrimary, Function0 onSecondary, int changed, int defaults) {
        this.variant = 1;
        this.subject = text;
        this.state = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.holder = components;
        this.extra = onPrimary;
        this.callback = onSecondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ToolsBottomBarConfig config = (ToolsBottomBarConfig) this.subject;
                ResultBox result = (ResultBox) this.state;
                z1.o_2 holder = (z1.o_2) this.holder;
                Integer selectedIndex = (Integer) this.extra;
                Function1 onClick = (Function1) this.callback;
                a3.w_2 composer = (a3.w_2) obj;
                ((Integer) obj2).intValue();
                // The captured changed flags get bit 0 set before a3.l_2.M, so 0 becomes 1 and 6
                // becomes 7, while an odd value such as 5 stays 5.
                int recomposeChanged = a3.l_2.M(this.changed | 1);
                AnalyticsKt.renderComposeWrapper(config, this.enabled, result, holder, this.visible, this.active, selectedIndex, onClick, composer, recomposeChanged, this.defaults);
                return Unit.INSTANCE;
            }
            // Reached for variant 1, the only other value a constructor sets.
            default: {
                String text = (String) this.subject;
                o3.p_2 modifier = (o3.p_2) this.state;
                ToolUiComponents components = (ToolUiComponents) this.holder;
                Function0 onPrimary = (Function0) this.extra;
                Function0 onSecondary = (Function0) this.callback;
                a3.w_2 composer = (a3.w_2) obj;
                ((Integer) obj2).intValue();
                int recomposeChanged = a3.l_2.M(this.changed | 1);
                UiHelpersKt.showTitleBar(text, modifier, this.enabled, this.visible, this.active, components, onPrimary, onSecondary, composer, recomposeChanged, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
