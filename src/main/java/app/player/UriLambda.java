/*
 * Carries a Uri with looping and muted switches, plus a modifier and an index, into
 * AnalyticsParams.VideoPlayer each time it is invoked with a Composer.
 */
package app.player;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import analytics.AnalyticsParams;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriLambda implements Function2 {
    public final Modifier player;
    public final Uri uri;
    public final boolean looping;
    public final boolean muted;
    public final int flags;
    public final int index;

    public UriLambda(Modifier player, Uri uri, boolean looping, boolean muted, int flags, int index) {
        this.player = player;
        this.uri = uri;
        this.looping = looping;
        this.muted = muted;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The stored flags field, not the invoke argument of the same name, gets its lowest bit
        // set, so 2 becomes 3. index is passed last.
        AnalyticsParams.VideoPlayer(player, uri, looping, muted, (Composer) composer, ComposeUtils.updateFlags(this.flags | 1), index);
        return Unit.INSTANCE;
    }
}
