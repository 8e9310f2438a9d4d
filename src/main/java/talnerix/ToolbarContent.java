/*
 * A recomposition callback that redraws ToolbarKt.Toolbar with the style, create and swap click
 * boxes, the category group, the selected style, the generate and animation flags, and onEvent,
 * all captured at construction.
 */
package talnerix;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.state3.ResultBox;
import app.state3.ResultGroup;
import app.toolbar.ToolbarKt;
import ui.model.PresetUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final boolean $enableCrossfadeReflection;
    public final ResultBox $onStyleClick;
    public final Function1<BaseEvent, Unit> $onEvent;
    public final ResultBox $onCreateClick;
    public final ResultBox $onSwapClick;
    public final PresetUiModel $style;
    public final ResultGroup $onStylesCategoryClick;
    public final boolean $canGenerate;
    public final boolean $isNavAnimating;

    /**
     * Maps resultBox to $onStyleClick, resultBox2 to $onCreateClick and resultBox3 to
     * $onSwapClick. Toolbar receives them in that same order, followed by canGenerate and the
     * category group.
     */
    public ToolbarContent(ResultBox resultBox, ResultBox resultBox2, ResultBox resultBox3, boolean canGenerate, ResultGroup onStylesCategoryClick, PresetUiModel presetUiModel, boolean isNavAnimating, boolean enableCrossfadeReflection, Function1 onEvent, int flags) {
        this.$onStyleClick = resultBox;
        this.$onCreateClick = resultBox2;
        this.$onSwapClick = resultBox3;
        this.$canGenerate = canGenerate;
        this.$onStylesCategoryClick = onStylesCategoryClick;
        this.$style = presetUiModel;
        this.$isNavAnimating = isNavAnimating;
        this.$enableCrossfadeReflection = enableCrossfadeReflection;
        this.$onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // The changed value is always updateChangedFlags(1), so every redraw passes the same
        // value, however it was triggered.
        int $dirty = ComposeRuntime.updateChangedFlags(1);
        ToolbarKt.Toolbar($onStyleClick, $onCreateClick, $onSwapClick, $canGenerate, $onStylesCategoryClick, $style, $isNavAnimating, $enableCrossfadeReflection, $onEvent, composer, $dirty);
        return Unit.INSTANCE;
    }
}
