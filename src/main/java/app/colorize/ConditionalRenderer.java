/*
 * Composable restart lambda that keeps a modifier, a float, a content function and two flag words,
 * and re-calls one of two layout functions with them when invoked. Variant 0 calls
 * CommonUtils.FlowRow, and any other variant calls ComposeUtilsKt.ContentAtScreenFraction. Both
 * calls get the stored changed word with its low bit set, then the stored defaults word.
 */
package app.colorize;

import androidx.compose.runtime.internal.ComposableLambda;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import androidx.compose.ui.Modifier;
import app.photo.ui.ComposeUtilsKt;
import app.ui.helpers2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalRenderer implements Function2 {

    /**
     * Any value other than 0 falls to the default branch, so labels 1, 2 or more all give
     * ContentAtScreenFraction.
     */
    public final int variant;
    public final Modifier modifier;
    public final float size;
    /**
     * Held as a Function and cast per branch. Variant 0 needs a Function1 and the others need a
     * ContentLambda; a mismatch throws ClassCastException at invoke.
     */
    public final Function content;
    /**
     * Changed flags captured from the original call; bit 0 is forced on before they go back out.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of both calls.
     */
    public final int defaults;

    public ConditionalRenderer(Modifier modifier, float size, Function content, int changed, int defaults, int label) {
        this.variant = label;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                int $dirty1 = this.changed;
                Modifier modifier = this.modifier;
                float verticalArrangement = this.size;
                Function1 content = (Function1) this.content;
                Composer $composer = (Composer) composer;
                ((Integer) changed).intValue();
                // Example: a stored changed of 4 becomes 4 | 1 = 5 before updateChangedFlags is
                // applied.
                int $changed = ComposeRuntime.updateChangedFlags($dirty1 | 1);
                CommonUtils.FlowRow(modifier, verticalArrangement, content, $composer, $changed, this.defaults);
                return Unit.INSTANCE;
            default:
                int $dirty = this.changed;
                Modifier modifier2 = this.modifier;
                float strokeWidth = this.size;
                ComposableLambda content2 = (ComposableLambda) this.content;
                Composer $composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int $changed2 = ComposeRuntime.updateChangedFlags($dirty | 1);
                ComposeUtilsKt.ContentAtScreenFraction(modifier2, strokeWidth, content2, $composer2, $changed2, this.defaults);
                return Unit.INSTANCE;
        }
    }

}
