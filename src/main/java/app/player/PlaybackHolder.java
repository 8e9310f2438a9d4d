/*
 * Wraps a single PlaybackSource in a final field set at construction.
 */
package app.player;

import playback.PlaybackSource;

public final class PlaybackHolder {
    public final PlaybackSource source;

    public PlaybackHolder(PlaybackSource source) {
        this.source = source;
    }
}
