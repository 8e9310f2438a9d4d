/*
 * Applies one bulk action to every player in the owner's players list, chosen by mode: 0 stops
 * each player, 1 pauses each, and any other mode resumes only players that have media loaded.
 * create makes a fresh instance with the same owner for a new completion, and invoke builds that
 * instance and runs invokeSuspend once with Unit. The list is read when the body runs, so players
 * added to the owner before then are included.
 */
package app.preload;

import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks.Continuation2;
import app.encoding.AbstractEncoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.media.parse.PlayerControls;
import app.media.player.ExoPlayerAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerCleanupLambda extends SuspendLambda implements Function2 {
    /**
     * Takes 0, 1 or anything else; values above 2 behave as 2 and become 2 after create.
     */
    public final int mode;
    public final VideoPreloadViewModel owner;

    public PlayerCleanupLambda(VideoPreloadViewModel owner, Continuation2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (mode) {
            case 0:
                return new PlayerCleanupLambda(owner, completion, 0);
            case 1:
                return new PlayerCleanupLambda(owner, completion, 1);
            default:
                return new PlayerCleanupLambda(owner, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((PlayerCleanupLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlayerCleanupLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerCleanupLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                CoroutineSingletons $cor = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                // Each element is cast to ExoPlayerAdapter, so the list must hold only that type;
                // each stop follows the adapter's own thread check.
                for (ExoPlayer player : (ArrayList<ExoPlayer>) owner.players) {
                    ExoPlayerAdapter adapter = (ExoPlayerAdapter) player;
                    adapter.verifyThread();
                    adapter.stop();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons $cor = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                for (ExoPlayer player : (ArrayList<ExoPlayer>) owner.players) {
                    ((PlayerControls) player).pause();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons $cor = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                for (ExoPlayer player : (ArrayList<ExoPlayer>) owner.players) {
                    PlayerControls controls = (PlayerControls) player;
                    // only players with loaded media are resumed
                    if (((ExoPlayerAdapter) controls).getCurrentTimeline().getWindowCount() > 0) {
                        // For example, of three players where one has zero timeline windows, play
                        // is called on the other two only, and the empty one is left as it is.
                        controls.play();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
