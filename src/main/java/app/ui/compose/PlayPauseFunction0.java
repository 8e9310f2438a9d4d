/*
 * Flips shared state holders and drives the held player: kind 0 marks isLoading and isReady true
 * and isEnded false, records the player's c1() result in isPlaying and then calls e1(); any other
 * kind sets those three flags to the opposite values and calls f1() only when isPlaying is true.
 */
package app.ui.compose;

import app.dispatch.i1_2;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.parse.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayPauseFunction0 implements Function0 {
    public final int kind;
    public final i1_2 isLoading ;
    public final i1_2 isReady;
    public final i1_2 isEnded ;
    public final i1_2 player    ;
    public final i1_2 isPlaying ;

    @Override
    public Object invoke() {
        switch (this.kind) {
        case 0: isLoading .setValue(true);
            isReady.setValue(true);
            isEnded .setValue(false);
            // isPlaying is read from c1() before e1() runs, so it captures the state prior to that
            // call.
            isPlaying .setValue(((t0_2) (ExoPlayer)player.getValue()).c1());
            ((t0_2) (ExoPlayer)player.getValue()).e1();
            return Unit.INSTANCE;
        default: this.isLoading .setValue(false);
            isReady.setValue(false);
            isEnded .setValue(true);
            if ((Boolean) isPlaying.getValue()) {
                ((t0_2) (ExoPlayer)player.getValue()).f1();
            }

            return Unit.INSTANCE;
    }
    }

    public PlayPauseFunction0(i1_2 isLoading ,i1_2 isReady,i1_2 isEnded ,
                              i1_2 player,i1_2 isPlaying,int kind) {
        this.kind=kind;
        this.isLoading =isLoading ;
        this.isReady =isReady;
        this.isEnded =isEnded ;
        this.player=player;
        this.isPlaying =isPlaying ;
    }
}
