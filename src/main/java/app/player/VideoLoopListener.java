/*
 * Turns on looping and starts the stored VideoView once the media player reports it is prepared,
 * so playback begins automatically and then repeats.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoLoopListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoLoopListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        this.videoView.start();
    }
}
