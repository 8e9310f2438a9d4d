/*
 * Stores the arguments of renderPhotoGrid: a modifier, a selected index, column, row and span
 * counts, and a list. When invoked with a Composer, it replays that call. The constructor takes
 * columns and rows before the list, while the call passes the list after rows and before span.
 * Flags are always computed from 7.
 */
package app.ui.photo;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoScreenLambda implements Function2 {

    public final Modifier $modifier;
    public final int $selectedIndex;
    public final List $emptyContent;
    public final int $columns;
    public final int $rows;
    public final int $span;

    public PhotoScreenLambda(Modifier modifier, int selectedIndex, int columns, int rows, List emptyContent, int span, int i) {
        this.$modifier = modifier;
        this.$selectedIndex = selectedIndex;
        this.$columns = columns;
        this.$rows = rows;
        this.$emptyContent = emptyContent;
        this.$span = span;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // This constant replaces the incoming int argument.
        int flags = runtime.ComposeUtils.updateChangedFlags(7);
        List list = this.$emptyContent;
        int span = this.$span;
        grid.PhotoGridRenderer.renderPhotoGrid(this.$modifier, this.$selectedIndex, this.$columns, this.$rows, list, span, composer, flags);
        return Unit.INSTANCE;
    }
}
