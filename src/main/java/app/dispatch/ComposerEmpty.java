package app.dispatch;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker of a slot that holds no remembered value yet, under the tree's names. */
public class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = EMPTY;
    public static final Object empty = EMPTY;
    public static final Object instance = EMPTY;
    public static final Object marker = EMPTY;
    public static final Object INSTANCE = EMPTY;

    protected ComposerEmpty() {
    }
}
