/*
 * A suspend lambda that acts on every player in the pool view model's players list. Mode 0 pauses
 * each player, and mode 1 resumes only those whose timeline has more than zero windows. Neither
 * mode suspends, so invoke runs the body straight through and returns Unit. The mode is fixed at
 * construction, and create carries it into each new instance.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mediacommon.PlayerBase;

import mediaplayer.ExoPlayerAdapter;

import app.encoding.AbstractEncoder;

public final class PlayerReleaseCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final PlayerPoolViewModel holder;

    public PlayerReleaseCoroutine(PlayerPoolViewModel playerPoolViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.holder = playerPoolViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create keeps the mode and the view model and ignores the value argument, so each
        // invocation starts a fresh coroutine with the same behaviour.
        switch (mode) {
            case 0:
                return new PlayerReleaseCoroutine(holder, continuation, 0);
            default:
                return new PlayerReleaseCoroutine(holder, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (mode) {
            case 0:
                PlayerReleaseCoroutine playerReleaseCoroutine = (PlayerReleaseCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend can be dropped because both branches of the body
                // return Unit or throw, and never return the suspended marker.
                playerReleaseCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PlayerReleaseCoroutine playerReleaseCoroutine2 = (PlayerReleaseCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                playerReleaseCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                // The list is read once from the players state. Each element is cast to ExoPlayer
                // and then to PlayerBase, so any other element type throws ClassCastException.
                Iterator it = ((List) this.holder.players.getValue()).iterator();
                while (it.hasNext()) {
                    ((PlayerBase) ((ExoPlayer) it.next())).pausePlayback();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                Iterator it2 = ((List) this.holder.players.getValue()).iterator();
                while (it2.hasNext()) {
                    PlayerBase player = (PlayerBase) ((ExoPlayer) it2.next());
                    player.getClass();
                    // only players that have media are resumed
                    if (((ExoPlayerAdapter) player).timeline().windowCount() > 0) {
                        player.resumePlayback();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
