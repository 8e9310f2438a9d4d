/*
 * Coroutine body that writes the stored start and end times as a Pair into rangeState and then has
 * UiHelpers.setClippedMediaItem load the uri into the player from playerHolder, clipped to those
 * times. invoke copies the fields into a fresh instance through create and runs it at once; the
 * body completes in one pass without returning the suspended marker.
 */
package app.ui.compose;

import app.dispatch.i1_2;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.util.UiHelpers;

public final class LoadPositionCoroutine extends mn.j_2 implements Function2 {
    public final long startMs;
    public final long endMs;
    public final Uri uri;
    public final i1_2 rangeState;
    public final i1_2 playerHolder;


    @Override
    public Object invokeSuspend( Object result) {
        ln.a_2 suspended=  ln.a_2.COROUTINE_SUSPENDED;
        qr.d_2.D0(result);
        Pair range= TuplesKt.to(new Long(startMs),new Long(endMs));

        rangeState.setValue( range);
        // playerHolder must hold an ExoPlayer here, else ClassCastException is thrown after
        // rangeState has already changed.
        ExoPlayer player= (ExoPlayer)playerHolder.getValue();
        long start=((Number) range.getFirst()).longValue();
        long end=((Number) range.getSecond()).longValue();

        UiHelpers.setClippedMediaItem(player,uri,start,end);

        return Unit.INSTANCE;
    }

    @Override
    public kn.a_2 create(Object value, kn.a_2 completion) {
        kn.a_2 continuation= new LoadPositionCoroutine(startMs,endMs,uri,rangeState, playerHolder,completion);

        return continuation;
    }

    public LoadPositionCoroutine(long startMs,long endMs, Uri uri, i1_2 rangeState,  i1_2 playerHolder, kn.a_2 completion) {
        super(2, completion);
        this.startMs=startMs;
        this.endMs=endMs;
        this.uri=uri;
        this.rangeState=rangeState;
        this.playerHolder=playerHolder;

    }

    @Override
    public Object  invoke(Object p1, Object p2) {
        return ((LoadPositionCoroutine)create((oq.z_2) p1, (kn.a_2) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
