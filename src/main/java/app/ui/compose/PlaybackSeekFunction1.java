/*
 * Each call stores the derived position in positionState, but seeks the held player only through
 * the throttle gate below, which reads and updates lastPosition and lastUpdateTime.
 */
package app.ui.compose;

import app.dispatch.i1_2;
import app.dispatch.r1_2;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.parse.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackSeekFunction1 implements Function1 {
    public final long durationMs;
    public final long offsetMs;
    public final r1_2 positionState;
    public final r1_2 lastPosition;
    public final r1_2 lastUpdateTime;
    public final i1_2 playerHolder;

    @Override
    public Object invoke(Object value) {
        // The value must be a non-null Long; it is passed through zn.f_2.d together with 0 and
        // durationMs to get position.
        long target=(Long)value;
        long position=zn.f_2.d(target, 0L, durationMs);

        positionState.i( position);
        // elapsedRealtime gives monotonic milliseconds, so a wall-clock change cannot open or
        // block the gate.
        long now=SystemClock.elapsedRealtime();
        // Seek when the position changed and more than 50 ms have passed since the last seek.
        if (position!=lastPosition.h()&&now- lastUpdateTime.h()> 50L) {
            lastPosition.i( position);
            lastUpdateTime.i( now);
            // The player receives position minus offsetMs, floored at 0: position 500 with
            // offsetMs 100 seeks to 400, while position 30 would give -70 and seeks to 0.
            target=position-offsetMs;
            if (target<0L) {
                target=0L;
            }

            ((t0_2) (ExoPlayer)playerHolder.getValue()).h1(5, target);
        }

        return Unit.INSTANCE;
    }

    public PlaybackSeekFunction1(long durationMs,long offsetMs,
                                 r1_2 positionState, r1_2 lastPosition,
                                 r1_2 lastUpdateTime,  i1_2 playerHolder) {
        this.durationMs =durationMs;
        this.offsetMs=offsetMs;
        this.positionState=positionState;
        this.lastPosition=lastPosition;
        this.lastUpdateTime=lastUpdateTime;
        this.playerHolder=playerHolder;
        }
}
