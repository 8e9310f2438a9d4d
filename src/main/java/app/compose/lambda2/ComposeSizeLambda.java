/*
 * Captures nine values at construction and, when invoked with a Composer, forwards all of them to
 * the static k method of d_2 along with that composer. The second argument of invoke is ignored,
 * and the call always returns Unit.
 */
package app.compose.lambda2;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSizeLambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int height;
    public final Integer maxLines;
    public final long aspectRatio;
    public final int count;
    public final boolean selectable;
    public final Function1 onClick;
    public final int width;

    /**
     * Arguments arrive in a different order than the fields are declared: width and height come
     * first, and the trailing int becomes flags.
     */
    public ComposeSizeLambda(int i, int i2, Integer num, boolean z, long j, int i3, boolean z2, Function1 function1, int i4) {
        this.width = i;
        this.height = i2;
        this.maxLines = num;
        this.enabled = z;
        this.aspectRatio = j;
        this.count = i3;
        this.selectable = z2;
        this.onClick = function1;
        this.flags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of flags is forced on before updateFlags, so 0 becomes 1 and 6 becomes 7.
        com.bumptech.glide.d_2.k(this.width, this.height, this.maxLines, this.enabled, this.aspectRatio, this.count, this.selectable, this.onClick, composer, ComposeUtils.updateFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
