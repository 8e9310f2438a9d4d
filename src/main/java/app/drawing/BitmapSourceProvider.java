/*
 * Supplies the image a preview should show, chosen from shared state at call time. When useMask
 * holds true it takes the bitmap state, otherwise the fill bitmap. The chosen Android Bitmap is
 * converted to a BitmapHolder and wrapped in a ResultBox. If no bitmap is present, the result is a
 * ResultBox around null rather than a failure. All three mode branches run the same steps, so mode
 * does not change the result.
 */
package app.drawing;

import android.graphics.Bitmap;

import app.dispatch.MutableState;
import app.dispatch.ValueHolder;
import app.presets.ui.PresetComponents;
import app.state3.ResultBox;
import graphics.BitmapHolder;
import kotlin.jvm.functions.Function0;

public final class BitmapSourceProvider implements Function0 {
    public final int mode;
    public final MutableState $useMask;
    public final ValueHolder $bitmap;
    public final ValueHolder $fillBitmap;

    public BitmapSourceProvider(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.$useMask = mutableState;
        this.$bitmap = mutableState2;
        this.$fillBitmap = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        switch (i) {
            case 0: {
                Bitmap value;
                // State is read on every invoke rather than at construction, so toggling useMask
                // or replacing either bitmap changes the next result. The cast unboxes to boolean,
                // so a null in useMask throws.
                if ((Boolean) this.$useMask.getValue()) {
                    value = (Bitmap) this.$bitmap.getValue();
                } else {
                    value = (Bitmap) this.$fillBitmap.getValue();
                }
                // The null check keeps a missing bitmap away from the conversion. For example,
                // useMask false with fillBitmap unset gives ResultBox(null).
                BitmapHolder bitmapSource = value != null ? PresetComponents.bitmapToImageBitmap(value) : null;
                return new ResultBox(bitmapSource);
            }
            case 1: {
                Bitmap value;
                if ((Boolean) this.$useMask.getValue()) {
                    value = (Bitmap) this.$bitmap.getValue();
                } else {
                    value = (Bitmap) this.$fillBitmap.getValue();
                }
                BitmapHolder bitmapSource = value != null ? PresetComponents.bitmapToImageBitmap(value) : null;
                return new ResultBox(bitmapSource);
            }
            default: {
                Bitmap value;
                if ((Boolean) this.$useMask.getValue()) {
                    value = (Bitmap) this.$bitmap.getValue();
                } else {
                    value = (Bitmap) this.$fillBitmap.getValue();
                }
                BitmapHolder bitmapSource = value != null ? PresetComponents.bitmapToImageBitmap(value) : null;
                return new ResultBox(bitmapSource);
            }
        }
    }
}
