/*
 * A coroutine body with two variants, chosen by kind, that matches state to a playing flag
 * captured at construction. invoke calls create, which builds a new instance with the same values
 * bound to the given continuation, then runs invokeSuspend on it with Unit. Kind 0 resets the
 * state's Set to EmptySet when not playing. Any other kind calls play or pause on the ExoPlayer
 * held in the state. Neither variant suspends, and both return Unit.
 */
package app.home2;

import app.dispatch.BooleanState;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.parse.PlayerController;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;

import app.callback.Continuation2;
import app.encoding.AbstractEncoder;

public final class PlayerPlaybackSync extends mn.j_2 implements Function2 {

    public final int kind;

    public final boolean playing;

    public final BooleanState playerState;

    public PlayerPlaybackSync(boolean isPlaying, BooleanState playerState, Continuation2 continuation, int i) {
        // Passes arity 2 and the continuation to the superclass.
        super(2, continuation);
        this.kind = i;
        this.playing = isPlaying;
        this.playerState = playerState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new PlayerPlaybackSync(this.playing, this.playerState, continuation, 0);
            default:
                return new PlayerPlaybackSync(this.playing, this.playerState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each invocation runs a fresh instance from create, not this one.
                return ((PlayerPlaybackSync) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerPlaybackSync) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ln.a_2 coroutineSingletons = ln.a_2.COROUTINE_SUSPENDED;
                // The incoming result is checked with AbstractEncoder.throwOnFailure before any
                // state is read.
                AbstractEncoder.throwOnFailure(obj);
                // The isEmpty check skips the write when the set is already empty. With playing
                // true, the state is left unchanged.
                if (!this.playing && !((Set) this.playerState.getValue()).isEmpty()) {
                    this.playerState.setValue(EmptySet.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                ln.a_2 coroutineSingletons2 = ln.a_2.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(obj);
                // The state value is cast to ExoPlayer and then to PlayerController. playing true
                // calls play, and false calls pause.
                if (this.playing) {
                    ((PlayerController) ((ExoPlayer) this.playerState.getValue())).play();
                } else {
                    ((PlayerController) ((ExoPlayer) this.playerState.getValue())).pause();
                }
                return Unit.INSTANCE;
        }
    }
}
