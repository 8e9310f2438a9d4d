/*
 * Renders one of two composables, chosen by kind, after a skip check on the incoming flags. Kind 0
 * shows a TextActionButton only when visible is true and both count and title are non-null, and
 * keeps a remembered click wrapper around onClick. Kind 1 forwards a ListState, a PresetUiModel, a
 * flag and a callback to IntentListScreen. The fields are shared, so their types depend on the
 * constructor that set kind.
 */
package app.image;

import app.common.SupportUtils;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import app.state3.ListState;
import app.ui.composed.ActionInvoker;
import app.ui.helpers.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.model.PresetUiModel;

public final class TitleAction implements Function2 {
    public final int kind; // 0 = TextActionButton content, 1 = IntentListScreen content

    public final boolean visible;
    /**
     * An Integer for kind 0 and a ListState for kind 1.
     */
    public final Object count;
    public final Object title;
    public final hn.BaseFunction onClick;

    public TitleAction(final boolean visible, final Integer extension, final String title, final Function0 onClick) {
        this.kind = 0;
        this.visible = visible;
        this.count = extension;
        this.title = title;
        this.onClick = onClick;
    }

    /**
     * The arrange flag is stored in visible, which kind 1 passes on to IntentListScreen rather
     * than using as a gate.
     */
    public TitleAction(final ListState state, final PresetUiModel model, final boolean arrange, final Function1 function0) {
        this.kind = 1;
        this.count = state;
        this.title = model;
        this.visible = arrange;
        this.onClick = function0;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int n = ((Number) o2).intValue();

        switch (this.kind) {
            case 0:
                final Function0 onClick = (Function0) this.onClick;
                // With the low two bits equal to 2 and a skipping composer nothing is drawn;
                // otherwise a false visible, a null count or a null title also draws nothing.
                if ((n & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (this.visible) {
                    final Integer n3 = (Integer) this.count;
                    if (n3 != null) {
                        final String str = (String) this.title;
                        if (str != null) {
                            final int intValue = n3;
                            final String name = str;
                            // The replace group around the remembered slot must be closed by
                            // endGroup before TextActionButton runs, keeping the composer's group
                            // structure balanced.
                            composer.startReplaceGroup(0x4C5DE2);
                            final boolean changed = composer.changed(onClick);
                            Object m = composer.rememberedValue();
                            // remember the click wrapper until onClick changes
                            if (changed || m == ComposerEmpty.EMPTY) {
                                m = new ActionInvoker(12, onClick);
                                composer.updateRememberedValue(m);
                            }
                            final Function0 f = (Function0) m;
                            composer.endGroup(false);
                            UiHelpers.TextActionButton(null, intValue, name, f, composer, 0);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((n & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final ListState item = (ListState) this.count;
                    final PresetUiModel list = (PresetUiModel) this.title;
                    final boolean a2 = this.visible;
                    final Function1 function2 = (Function1) this.onClick;
                    SupportUtils.IntentListScreen(item, list, a2, function2, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
