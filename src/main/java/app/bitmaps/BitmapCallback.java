/*
 * Two-argument callback over an EnhanceViewModel whose behavior is picked by the kind fixed at
 * construction. Kind 0 clears the owner's loading flag, and any other kind reapplies the owner's
 * currently selected tools, passing true and a copy of the selected-tools array. Both arguments
 * are cast to Bitmap but neither feeds the result, which is Unit in every branch.
 */
package app.bitmaps;

import android.graphics.Bitmap;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tools.Tool;

public final class BitmapCallback implements Function2 {
    public final int kind;
    public final EnhanceViewModel owner;

    public BitmapCallback(EnhanceViewModel enhanceViewModel, int n) {
        this.kind = n;
        this.owner = enhanceViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Bitmap bitmap = (Bitmap)object;
        Bitmap bitmap2 = (Bitmap)object2;
        switch (n) {
            case 0:
                this.owner.setLoading(false);
                return Unit.INSTANCE;
            default: {
                EnhanceViewModel enhanceViewModel = this.owner;
                Tool[] tools = enhanceViewModel.getSelectedTools();
                enhanceViewModel.applyTools(true, Arrays.copyOf(tools, tools.length));
                return Unit.INSTANCE;
            }
        }
    }
}
