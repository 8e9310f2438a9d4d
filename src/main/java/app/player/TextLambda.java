/*
 * Replays a tooltip's enabled flag, title, subtitle, size, click action and content into
 * AdViewUtils.ShowTooltip each time it is invoked with a Composer.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import app.ads.util.AdViewUtils;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final float size;
    public final Function0 onClick;
    public final ComposableLambda content;
    public final int changedBits;
    public final int defaultBits;

    public TextLambda(boolean enabled, String title, String subtitle, float size, Function0 onClick, ComposableLambda content, int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // changedBits has its lowest bit set before updateFlags, so 0 becomes 1, and defaultBits
        // passes through as is. The flags argument of invoke is not used.
        AdViewUtils.ShowTooltip(enabled, title, subtitle, size, onClick, content, (Composer) composer, ComposeUtils.updateFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
