/*
 * Releasable that acts on a player held in a MutableState, in a way chosen by kind. Kind 0 clears
 * the state to null. Kind 1 pauses the player, prepares it for release, detaches its video
 * listener and replaces its snapshot with one built on an empty timeline. Any other kind releases
 * the player.
 */
package app.scaffold;

import androidx.compose.runtime.MutableState;
import com.google.android.gms.common.api.Releasable;

import androidx.media3.exoplayer.ExoPlayer;

import app.ads.holder.AdsStateHolder;
import app.util2.PlayerImpl;

import collect.EmptyTimeline;

import playback.PlaybackSnapshot;

public final class PlayerReleaser implements Releasable {
    public final int switching_field;
    public final MutableState $playerState;

    @Override
    public void release() {
        switch (this.switching_field) {
            case 0:
                this.$playerState.setValue(null);
                return;
            case 1:
                // Kinds other than 0 read the state's value, so they must run before a kind-0
                // releaser on the same state sets it to null; with null, getClass here or release
                // below throws NullPointerException.
                ExoPlayer player = (ExoPlayer) this.$playerState.getValue();
                AdsStateHolder adsStateHolder = (AdsStateHolder) player;
                adsStateHolder.getClass();
                ((PlayerImpl) adsStateHolder).setPlayWhenReady(false);
                PlayerImpl exo = (PlayerImpl) this.$playerState.getValue();
                exo.prepareForRelease();
                exo.setVideoListener(null);
                PlaybackSnapshot playbackSnapshot = PlaybackSnapshot.EMPTY;
                EmptyTimeline emptyTimeline = EmptyTimeline.EMPTY;
                long duration = exo.playbackInfo.position;
                exo.snapshot = new PlaybackSnapshot(emptyTimeline);
                return;
            default:
                ((PlayerImpl) ((ExoPlayer) this.$playerState.getValue())).release();
                return;
        }
    }

    public PlayerReleaser(MutableState $playerState, int kind) {
        this.switching_field = kind;
        this.$playerState = $playerState;
    }
}
