/*
 * Two unrelated coroutine bodies, fixed by which constructor is used. Mode 0 receives a list of
 * categories, finds the first whose id equals position and pushes that index into the view model's
 * refreshTrigger, doing nothing when none matches. Mode 1 loads a URI into the player held in a
 * mutable state, prepares it and seeks using position. create copies the captured values into a
 * fresh instance, and invoke builds that instance and runs invokeSuspend once with Unit.
 */
package app.preload;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks.Continuation2;
import app.dispatch.MutableState;
import app.encoding.AbstractEncoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.media.item.MediaItemBuilder;
import app.media.list.MediaSources;
import app.media.list.SharedState;
import app.media.parse.PlayerControls;
import app.media.player.ExoPlayerAdapter;
import app.photo.coroutines.LifecycleStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import preset.PresetCategoryModel;

public final class PresetSelectionLambda extends SuspendLambda implements Function2 {

    /**
     * In mode 0 this is the incoming category list set by create; in mode 1 it is the URI given to
     * the constructor.
     */
    public Object value;
    /**
     * A category id in mode 0 and the seek position in mode 1.
     */
    public final long position;
    /**
     * A PresetsViewModel in mode 0 and a MutableState holding the player in mode 1.
     */
    public final Object target;
    public final int mode;

    public PresetSelectionLambda(PresetsViewModel presetsViewModel, long position, Continuation2 completion) {
        super(2, completion);
        this.mode = 0;
        this.target = presetsViewModel;
        this.position = position;
    }

    public PresetSelectionLambda(Uri value, long position, MutableState target, Continuation2 completion) {
        super(2, completion);
        this.mode = 1;
        this.value = value;
        this.position = position;
        this.target = target;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (mode) {
            case 0: {
                PresetSelectionLambda lambda = new PresetSelectionLambda(((PresetsViewModel) target), position, completion);
                // The first argument is the list to search, kept as value for invokeSuspend.
                lambda.value = value;
                return lambda;
            }
            default: {
                // The scope argument is not kept; the URI is carried over from this instance.
                PresetSelectionLambda lambda = new PresetSelectionLambda((Uri) this.value, position, (MutableState) target, completion);
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((PresetSelectionLambda) create((List) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PresetSelectionLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                Iterator categories = ((List) value).iterator();
                int index = 0;
                // index of the first category whose id matches, or -1
                while (true) {
                    if (!categories.hasNext()) {
                        index = -1;
                        break;
                    }
                    PresetCategoryModel category = (PresetCategoryModel) categories.next();
                    boolean match = category.id == position;
                    if (match) {
                        break;
                    }
                    index++;
                }

                if (index >= 0) {
                    LifecycleStateFlow refreshTrigger = ((PresetsViewModel) target).refreshTrigger;
                    refreshTrigger.updateState(null, new Integer(index));
                }
                return Unit.INSTANCE;
            default:
                COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                MutableState playerRef = (MutableState) target;
                // The player is read from the state again for prepare and for the seek, so each
                // call goes to whatever player the state holds at that moment.
                ExoPlayer player = (ExoPlayer) playerRef.getValue();
                MediaItemBuilder item = MediaItemBuilder.fromUri((Uri) value);
                PlayerControls controls = (PlayerControls) player;
                SharedState items = MediaSources.of(item);
                ((ExoPlayerAdapter) controls).setMediaItems(items);

                ((ExoPlayerAdapter) (ExoPlayer) playerRef.getValue()).prepare();

                ((PlayerControls) (ExoPlayer) playerRef.getValue()).seekTo(5, position);
                return Unit.INSTANCE;
        }
    }
}
