/*
 * Replays one of two composable calls from five untyped captured values. Each branch casts those
 * values to the types its target needs. Variant 0 calls AppUtils.LoaderContent with flags computed
 * from 65. Every other variant treats the object fields as Function0 values and calls
 * renderShareButtons with flags computed from 1.
 */
package app.ui.media;

import app.common.AppUtils;

import app.player.LoaderState;

import app.ui.misc.ValueHolder;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ShareButtonLambda implements Function2 {

    public final Object $collection;
    public final Function1 $info;
    public final Object $columns;
    public final Object $modifier;
    public final Object $viewModel;
    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public ShareButtonLambda(Object columns, Object modifier, Function1 info, Object viewModel, Object collection, int i, int i2) {
        this.variant = i2;
        this.$columns = columns;
        this.$modifier = modifier;
        this.$info = info;
        this.$viewModel = viewModel;
        this.$collection = collection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            // Expects a Modifier in columns, a LoaderState in modifier, a ValueHolder in viewModel
            // and a String in collection. A value of any other type makes the cast throw.
            case 0: {
                int flags = runtime.ComposeUtils.updateChangedFlags(65);
                String str = (String) this.$collection;
                AppUtils.LoaderContent((Modifier) this.$columns, (LoaderState) this.$modifier, this.$info, (ValueHolder) this.$viewModel, str, composer, flags);
                return Unit.INSTANCE;
            }
            // Every object field, including columns and modifier, must hold a Function0 here, or
            // the cast fails.
            default: {
                int flags = runtime.ComposeUtils.updateChangedFlags(1);
                Function0 function0 = (Function0) this.$viewModel;
                Function0 function02 = (Function0) this.$collection;
                buttons.ComposeRenderer.renderShareButtons((Function0) this.$columns, (Function0) this.$modifier, this.$info, function0, function02, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
