/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer. The constructor used sets kind and the meaning of the shared fields: the first stores
 * a size and an ActionRunner for c_2.f, and the second stores a Uri plus flag words for
 * VideoPlayerPanel.
 */
package app.image;

import android.net.Uri;

import app.beforeafter.ActionRunner;
import app.beforeafter.BeforeAfterKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Composable lambda for two screens: kind 0 calls c_2.f, kind 1 calls VideoPlayerPanel.
public final class BitmapLoadAction implements Function2 {
    public final int kind; // 0 = c_2.f, 1 = VideoPlayerPanel
    public final Modifier2 source;
    public final Object target; // Uri or ActionRunner depending on kind
    public final int widthPx; // kind 1: changed flags
    public final int heightPx; // kind 1: defaults mask
    public final boolean useCache;
    public final boolean useDiskCache;
    public final boolean allowHardware;

    /**
     * Kind 0: width and height are forwarded to c_2.f as given, and target must be the
     * ActionRunner that invoke casts back.
     */
    public BitmapLoadAction(final Modifier2 source,
                            final int width,
                            final int height,
                            final boolean useCache,
                            final boolean useDiskCache,
                            final boolean allowHardware,
                            final ActionRunner target,
                            final int arg0) {
        this.kind = 0;
        this.source = source;
        this.widthPx = width;
        this.heightPx = height;
        this.useCache = useCache;
        this.useDiskCache = useDiskCache;
        this.allowHardware = allowHardware;
        this.target = target;
    }

    /**
     * Kind 1: width lands in widthPx and fakeWidth in heightPx, and invoke uses them as the
     * changed flags and the defaults mask, not as a size.
     */
    public BitmapLoadAction(final Modifier2 source,
                            final Uri videoLocation,
                            final boolean b2,
                            final boolean term5,
                            final boolean b1,
                            final int width,
                            final int fakeWidth) {
        this.kind = 1;
        this.source = source;
        this.target = videoLocation;
        this.useCache = b2;
        this.useDiskCache = term5;
        this.allowHardware = b1;
        this.widthPx = width;
        this.heightPx = fakeWidth;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final ActionRunner target = (ActionRunner) this.target;
                final Composer composer = (Composer) o;
                o2.getClass();
                // The incoming flags are not read; c_2.f always receives updateChangedFlags(1).
                final int n = ComposeRuntime.updateChangedFlags(1);
                com.bumptech.glide.c_2.f(
                        this.source,
                        this.widthPx,
                        this.heightPx,
                        this.useCache,
                        this.useDiskCache,
                        this.allowHardware,
                        target,
                        composer,
                        n);
                return Unit.INSTANCE;
            }
            default: {
                // The cast holds because only the second constructor sets kind 1 and it stores a
                // Uri in target; the same pairing protects the ActionRunner cast for kind 0.
                final Uri videoLocation = (Uri) this.target;
                final Composer composer2 = (Composer) o;
                o2.getClass();
                // Sets the low bit of the stored flags before updating them, so a widthPx of 6
                // becomes 7; heightPx goes through untouched as the last argument.
                final int n2 = ComposeRuntime.updateChangedFlags(this.widthPx | 0x01);
                BeforeAfterKt.VideoPlayerPanel(
                        this.source,
                        videoLocation,
                        this.useCache,
                        this.useDiskCache,
                        this.allowHardware,
                        composer2,
                        n2,
                        this.heightPx);
                return Unit.INSTANCE;
            }
        }
    }
}
