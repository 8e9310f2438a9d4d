/*
 * Bridges player events into Compose state and a callback. The first rendered frame sets the
 * captured boolean state to true, and reaching the ended state invokes the captured callback.
 */
package app.ui.media;

import androidx.compose.runtime.MutableState;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

public final class ListenerCallback implements Player.Listener {

    public final MutableState $showAd;
    public final Function0 $onAdEvent;

    public ListenerCallback(MutableState mutableState, Function0 function0) {
        this.$showAd = mutableState;
        this.$onAdEvent = function0;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 4 is Player.STATE_ENDED, so the callback runs when playback finishes, and any other
        // state is ignored.
        if (i == 4) {
            this.$onAdEvent.invoke();
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.$showAd.setValue(Boolean.TRUE);
    }
}
