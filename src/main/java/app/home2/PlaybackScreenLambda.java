/*
 * A Function2 that captures thirty values and, when invoked, renders CommonUtils.MediaHomeScreen
 * with them. The values are passed in field declaration order, followed by the Composer and a
 * freshly computed changed flags value.
 */
package app.home2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.state3.ResultBox;
import home.HomeTabType;
import app.home.model.PhotoSource;
import app.home.model.HomeToolLayoutStyle;
import app.ui.helpers2.CommonUtils;
import app.paging.LazyItemSource;
import paywall.PaywallLevel;

/* Wrapper for method call */
public final class PlaybackScreenLambda implements Function2 {

    /**
     * The first value passed on. Every field below follows in declaration order, so the fields,
     * the constructor arguments and MediaHomeScreen's parameter list must stay in the same order.
     */
    public final boolean enabled;

    public final PaywallLevel sessionSettings;

    public final boolean audioEnabled;

    public final boolean videoEnabled;

    public final int retryCount;

    public final String title;

    public final int position;

    public final List items;

    public final List queue;

    public final List history;

    /**
     * Holds a HomeTabType and is passed on as the eleventh value.
     */
    public final HomeTabType playerType;

    /**
     * Two separate ResultBox values, passed twelfth and thirteenth. Swapping them swaps what the
     * screen receives.
     */
    public final ResultBox leftState;

    public final ResultBox rightState;

    public final boolean repeatEnabled;

    public final boolean shuffleEnabled;

    public final boolean muted;

    public final boolean fullscreen;

    public final boolean controlsVisible;

    public final boolean subtitlesEnabled;

    public final boolean seekEnabled;

    /**
     * Holds a PhotoSource and is passed on as the twenty-first value.
     */
    public final PhotoSource quality;

    public final boolean loading;

    public final boolean buffering;

    public final boolean ended;

    public final LazyItemSource source;

    /**
     * Holds a HomeToolLayoutStyle and is passed on as the twenty-sixth value.
     */
    public final HomeToolLayoutStyle mediaItem;

    public final boolean hasError;

    public final boolean hasNext;

    /**
     * Passed on as the twenty-ninth value.
     */
    public final i3.r_2 renderer;

    /**
     * The last captured value. It is passed just before the Composer.
     */
    public final Function1 onAction;

    /**
     * The first thirty arguments map one-to-one onto the fields, in declaration order. The
     * trailing int is not stored.
     */
    public PlaybackScreenLambda(boolean enabled, PaywallLevel sessionSettings, boolean audioEnabled, boolean videoEnabled, int retryCount, String title, int position, List items, List queue, List history, HomeTabType playerType, ResultBox leftState, ResultBox rightState, boolean repeatEnabled, boolean shuffleEnabled, boolean muted, boolean fullscreen, boolean controlsVisible, boolean subtitlesEnabled, boolean seekEnabled, PhotoSource quality, boolean loading, boolean buffering, boolean ended, LazyItemSource source, HomeToolLayoutStyle mediaItem, boolean hasError, boolean hasNext, i3.r_2 renderer, Function1 onAction, int i) {
        this.enabled = enabled;
        this.sessionSettings = sessionSettings;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.retryCount = retryCount;
        this.title = title;
        this.position = position;
        this.items = items;
        this.queue = queue;
        this.history = history;
        this.playerType = playerType;
        this.leftState = leftState;
        this.rightState = rightState;
        this.repeatEnabled = repeatEnabled;
        this.shuffleEnabled = shuffleEnabled;
        this.muted = muted;
        this.fullscreen = fullscreen;
        this.controlsVisible = controlsVisible;
        this.subtitlesEnabled = subtitlesEnabled;
        this.seekEnabled = seekEnabled;
        this.quality = quality;
        this.loading = loading;
        this.buffering = buffering;
        this.ended = ended;
        this.source = source;
        this.mediaItem = mediaItem;
        this.hasError = hasError;
        this.hasNext = hasNext;
        this.renderer = renderer;
        this.onAction = onAction;
    }

    /**
     * obj is the Composer and obj2 is ignored. The call always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed flags come from ComposeRuntime.updateChangedFlags(1) on every call.
        // MediaHomeScreen therefore gets the same flags value on each invocation.
        int intValue = ComposeRuntime.updateChangedFlags(1);
        CommonUtils.MediaHomeScreen(this.enabled, this.sessionSettings, this.audioEnabled, this.videoEnabled, this.retryCount, this.title, this.position, this.items, this.queue, this.history, this.playerType, this.leftState, this.rightState, this.repeatEnabled, this.shuffleEnabled, this.muted, this.fullscreen, this.controlsVisible, this.subtitlesEnabled, this.seekEnabled, this.quality, this.loading, this.buffering, this.ended, this.source, this.mediaItem, this.hasError, this.hasNext, this.renderer, this.onAction, (Composer) obj, intValue);
        return Unit.INSTANCE;
    }
}
