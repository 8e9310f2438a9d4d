/*
 * A two-argument composable callback that renders LiveDataHelpers.ImageToolbar from the items,
 * index, result box, flags, selection and four callbacks stored at construction.
 */
package app.collection;

import app.dispatch.l_2;
import androidx.compose.runtime.Composer;

import app.livedata.LiveDataHelpers;
import app.state3.ResultBox;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final List items;
    public final int index;
    public final ResultBox result;
    public final boolean flag;
    public final Set selection;
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onChange;
    public final Function1 onAction;

    /**
     * The trailing int is not stored; the four callbacks are kept in order as onFirst, onSecond,
     * onChange and onAction, the same order ImageToolbar receives them in.
     */
    public ToolbarContent(List items, int index, ResultBox result, boolean flag,
                          Set selection, boolean enabled, Function0 on_settings_click,
                          Function0 on_delete_click, Function1 on_action, Function1 on_saved,
                          int i) {
        this.items = items;
        this.index = index;
        this.result = result;
        this.flag = flag;
        this.selection = selection;
        this.enabled = enabled;
        this.onFirst = on_settings_click;
        this.onSecond = on_delete_click;
        this.onChange = on_action;
        this.onAction = on_saved;
    }

    /**
     * p0 is the Composer; p1 is read and discarded, and ImageToolbar gets l_2.M(1) as its last
     * argument instead.
     */
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        LiveDataHelpers.ImageToolbar(this.items, this.index, this.result, this.flag, this.selection, this.enabled, this.onFirst, this.onSecond, this.onChange, this.onAction, composer, l_2.M(1));
        return Unit.INSTANCE;
    }
}
