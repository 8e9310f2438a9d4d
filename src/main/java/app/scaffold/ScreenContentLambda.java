/*
 * Captures the arguments of one FilterScreens.FilterScreen call and replays that call whenever
 * invoked with a Composer, so the same screen can be composed again with identical inputs.
 */
package app.scaffold;

import androidx.compose.ui.Modifier;
import app.filter.FilterModel;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import screens.FilterScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $previewsEnabled;
    public final FilterModel $stateHolder;
    public final Function2 $onAction;
    public final Function0 $onBack;

    public ScreenContentLambda(Modifier modifier, FilterModel filterModel, boolean previewsEnabled, Function2 onAction, Function0 onBack, int i) {
        this.$modifier = modifier;
        this.$stateHolder = filterModel;
        this.$previewsEnabled = previewsEnabled;
        this.$onAction = onAction;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        final Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        final int $dirty = ComposeUtils.updateChangedFlags(1);
        Modifier modifier = this.$modifier;
        FilterModel filterModel = this.$stateHolder;
        boolean previewsEnabled = this.$previewsEnabled;
        Function2 onAction = this.$onAction;
        Function0 onBack = this.$onBack;
        // previewsEnabled goes in the third position and onAction in the fourth, the same order in
        // which the constructor received them.
        FilterScreens.FilterScreen(modifier, filterModel, previewsEnabled, onAction, onBack, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
