/*
 * Prepared listener that turns looping on for the MediaPlayer and then starts the VideoView stored
 * in height, so playback starts over when it reaches the end.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class LoopingVideoStarter implements MediaPlayer.OnPreparedListener {
    public final VideoView height;

    public LoopingVideoStarter(VideoView videoView) {
        this.height = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        this.height.start();
    }
}
