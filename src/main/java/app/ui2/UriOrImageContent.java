/*
 * Composable lambda that either draws a video player for a Uri (kind 0) or passes an EventFlow to
 * a second renderer (kind 1). Which one happens depends on the constructor that was used.
 */
package app.ui2;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.flow.sharing.EventFlow;
import app.ui.util.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriOrImageContent implements Function2 {
    public final int kind;
    public final Object content;
    public final int flags;

    public UriOrImageContent(EventFlow eventFlow, int flags, int defaults) {
        this.kind = 1;
        this.content = eventFlow;
        this.flags = flags;
    }

    public UriOrImageContent(Uri uri, int flags) {
        this.kind = 0;
        this.content = uri;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                MiscUtils.renderVideoPlayer((Uri) this.content, composer, ComposeUtils.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // In this branch the stored flags go to the renderer unchanged as a separate
                // argument, and the changed-flags value is built from the constant 1.
                com.bumptech.glide.c_2.k((EventFlow) this.content, this.flags, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
