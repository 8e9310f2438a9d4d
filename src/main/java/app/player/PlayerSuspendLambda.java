/*
 * A coroutine body that loads a media item built from the captured Uri into the player held in a
 * MutableState, then prepares that player. invoke creates a fresh copy bound to the continuation
 * and runs it immediately. Both steps run without any suspension point.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import app.ads.holder.AdsStateHolder;

import controllers.PlayerController;

import kotlinx.coroutines.CoroutineScope;

import media.MediaEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlayerSuspendLambda extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final MutableState playerState;

    public PlayerSuspendLambda(Uri uri, MutableState playerState, Continuation2 continuation2) {
        super(2, continuation2);
        this.uri = uri;
        this.playerState = playerState;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation2 create(Object obj, Continuation2 continuation) {
        return new PlayerSuspendLambda(this.uri, this.playerState, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Failures are rethrown before the player is touched. After that, the state is read twice,
        // once per step, so each step uses whatever player the state holds at that moment. Media
        // items are replaced before prepare is called.
        ResultKt.throwOnFailure(obj);
        
        ((AdsStateHolder) ((ExoPlayer) playerState.getValue())).replaceMediaItems(MediaEntry.fromUri(uri));
        
        ((PlayerController) ((ExoPlayer) playerState.getValue())).prepare();
        
        return Unit.INSTANCE;
    }
}
