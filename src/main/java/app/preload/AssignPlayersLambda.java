/*
 * Attaches media to a batch of preview players. Each preset id is paired with the player at the
 * same position and looked up in titles; for each hit the player is stopped, given that path as
 * its only item, prepared, started, and recorded in playersById. create copies every captured
 * value into a fresh instance for a new completion, and invoke builds that instance and runs
 * invokeSuspend once with Unit. Both modes do the same work and differ only on failure: mode 0
 * drops a failing preset silently, while mode 1 logs it.
 */
package app.preload;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks.Continuation2;
import app.encoding.AbstractEncoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.media.item.MediaItemBuilder;
import app.media.list.MediaSources;
import app.media.player.ExoPlayerAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AssignPlayersLambda extends SuspendLambda implements Function2 {

    /**
     * Preset ids matched by position with players; only as many pairs are formed as the shorter of
     * the two lists holds.
     */
    public final List ids;
    public final List players;
    /**
     * Maps a boxed Long preset id to the media path string; ids without an entry are left
     * untouched.
     */
    public final Map titles;
    /**
     * Filled as players are set up, mapping each preset id to its configured player; it is written
     * here and never read.
     */
    public final Map playersById;
    /**
     * Picks the branch in create, invoke and invokeSuspend; any value other than 0 behaves as mode
     * 1 and becomes 1 after create.
     */
    public final int mode;

    public AssignPlayersLambda(List ids, List players, Map titles, Map playersById, Continuation2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.ids = ids;
        this.players = players;
        this.titles = titles;
        this.playersById = playersById;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (mode) {
            case 0:
                return new AssignPlayersLambda(ids, players, titles, playersById, completion, 0);
            default:
                return new AssignPlayersLambda(ids, players, titles, playersById, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((AssignPlayersLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AssignPlayersLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                // zip stops at the shorter list, so ids [10, 11, 12] with two players yield pairs
                // for 10 and 11 only, and 12 gets no player.
                for (Iterator iterator = ((Iterable) CollectionsKt.zip((Iterable) ids, (Iterable) players)).iterator(); iterator.hasNext(); ) {
                    Pair pair = (Pair) iterator.next();
                    long presetId = ((Number) pair.component1()).longValue();
                    ExoPlayer player = (ExoPlayer) pair.component2();
                    String path = (String) titles.get(new Long(presetId));
                    // A null path also covers ids mapped to null; the paired player keeps whatever
                    // it was playing.
                    if (path != null) {
                        try {
                            // The cast sits inside the try, so a player of another type is skipped
                            // like any other failure.
                            ExoPlayerAdapter adapter = (ExoPlayerAdapter) player;
                            adapter.verifyThread();
                            adapter.stop();
                            MediaItemBuilder safeItem = MediaItemBuilder.fromString(path);
                            adapter.setMediaItems(MediaSources.of(safeItem));
                            adapter.prepare();
                            adapter.setPlayWhenReady(true);
                            // Stored only after every setup call has succeeded, so a preset that
                            // threw part-way never appears in playersById.
                            playersById.put(new Long(presetId), adapter);
                        } catch (Exception ex) {
                            // a preset whose player cannot be set up is skipped
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                for (Iterator iterator = ((Iterable) CollectionsKt.zip((Iterable) ids, (Iterable) players)).iterator(); iterator.hasNext(); ) {
                    Pair pair = (Pair) iterator.next();
                    long presetId = ((Number) pair.component1()).longValue();
                    ExoPlayer player = (ExoPlayer) pair.component2();
                    String path = (String) titles.get(new Long(presetId));
                    if (path != null) {
                        try {
                            ExoPlayerAdapter adapter = (ExoPlayerAdapter) player;
                            adapter.verifyThread();
                            adapter.stop();
                            MediaItemBuilder safeItem = MediaItemBuilder.fromString(path);
                            adapter.setMediaItems(MediaSources.of(safeItem));
                            adapter.prepare();
                            adapter.setPlayWhenReady(true);
                            playersById.put(new Long(presetId), adapter);
                        } catch (Exception ex) {
                            // The failure is logged with the preset id and the exception, and the
                            // loop continues with the next pair.
                            Log.e("VideoPreviewViewModel", "Failed to assign player for preset " + presetId, ex);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
