/*
 * Stores the arguments of TalneRixComposables.content so the call can be replayed with a Composer.
 * invoke ignores its int argument after unboxing. It then passes the stored painter, bitmap, crop
 * style, shape, enabled flag and three callbacks on unchanged.
 */
package app.ui.editor;

import app.talnerix.TalneRixComposables;
import androidx.compose.ui.Modifier;
import app.functional.AbstractLambda;
import cropimage.CropStyle;
import cropimage.CropShape;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ContentComposable extends AbstractLambda implements Function2<Object, Object, Object> {
    public final Modifier painter;
    public final ImageBitmap theme;
    public final boolean enabledState;
    public final Function1 onClick;
    public final CropStyle interactionSource;
    public final CropShape shape;
    public final Function0 onLongClick;
    public final Function1 onDismiss;

    /**
     * Constructor parameters come in a different order from the field declarations, so callers
     * must follow this signature rather than the field list.
     */
    public ContentComposable(Modifier painter, ImageBitmap theme, CropStyle interactionSource, CropShape shape, boolean enabledState, Function1 onClick, long _events, Function0 onLongClick, Function1 onDismiss, int changed) {
        super(2);
        this.painter = painter;
        this.theme = theme;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.enabledState = enabledState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The flag word is a fixed constant run through updateChangedFlags, so every replay passes
        // the same flags.
        int changedFlags = ComposeUtils.updateChangedFlags(100663687);
        Function1 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        TalneRixComposables.content(painter, theme, interactionSource, shape, enabledState, onClick, onLongClick, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
