/*
 * Captures fourteen arguments for c_2.g and replays them, in constructor order, whenever it is
 * invoked with a Composer. Besides the Composer, the only values computed at call time are the two
 * flag words derived from changedFlags and changedFlags2.
 */
package app.image;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.mescreen.pager.Owner;
import app.state3.ResultBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that passes its captured arguments on to c_2.g.
public final class ImageLoadAction implements Function2 {

    public final boolean cacheEnabled;
    public final ResultBox primaryKey;
    public final ResultBox secondaryKey;
    public final boolean animated;
    public final Owner placeholder;
    public final boolean fadeIn;
    public final boolean crossFade;
    /**
     * width and height are boxed Integers and are passed on as they are, so a null reaches c_2.g
     * unchanged.
     */
    public final Integer width;
    public final Integer height;
    public final String url;
    public final Function0 onLoading;
    public final Function1 onResult;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameters are stored one-to-one with no checks, so the lambdas and boxes are the same
     * objects the caller passed.
     */
    public ImageLoadAction(final boolean boo1, final ResultBox str, final ResultBox str2, final boolean boo, final Owner photoModel, final boolean boo4, final boolean boo6, final Integer int2, final Integer int3, final String str4, final Function0 function0, final Function1 function2, final int n, final int n2) {
        this.cacheEnabled = boo1;
        this.primaryKey = str;
        this.secondaryKey = str2;
        this.animated = boo;
        this.placeholder = photoModel;
        this.fadeIn = boo4;
        this.crossFade = boo6;
        this.width = int2;
        this.height = int3;
        this.url = str4;
        this.onLoading = function0;
        this.onResult = function2;
        this.changedFlags = n;
        this.changedFlags2 = n2;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        o2.getClass(); // the changed flags must be present
        // Only the first word gets its low bit set before the update, so changedFlags 0x30 becomes
        // 0x31, while changedFlags2 is updated as stored.
        final int n2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 0x01);
        final int n3 = ComposeRuntime.updateChangedFlags(this.changedFlags2);
        com.bumptech.glide.c_2.g(cacheEnabled,
                primaryKey,
                secondaryKey,
                animated,
                placeholder,
                fadeIn,
                crossFade,
                width,
                height,
                url,
                onLoading,
                onResult,
                composer,
                n2,
                n3);
        return Unit.INSTANCE;
    }
}
