/*
 * Bundles three different composable calls into one two-argument function, chosen by
 * switching_field, which each constructor fixes. Value 1 shows a video through
 * ComposableCatalog.showVideo, 0 shows FilterScreens.ActionScreen, and 2 has an AdPresenter render
 * an ad. The five Object fields are shared slots whose meaning depends on the constructor used, so
 * each branch of invoke casts every slot back to the type its own constructor stored there. invoke
 * takes the Composer and a boxed changed value, but the flags it passes on come from
 * updateChangedFlags, not from that value.
 */
package app.scaffold;

import androidx.navigation.NavController;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import ads.AdPresenter;

import androidx.compose.ui.Modifier;
import app.permission2.ActivityLauncher;

import catalog.ComposableCatalog;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import screens.FilterScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    /**
     * Branch selector, set once by each constructor to 0, 1 or 2; any value other than 0 or 1
     * falls to the ad branch.
     */
    public final int switching_field;
    public final Object $modifier;
    public final Object $video;
    public final Object $exoPlayer;
    public final Object $onPreview;
    /**
     * For branches 1 and 0 this is an argument to the composable; for branch 2 it carries the
     * stored changed flags.
     */
    public final int $videoContentDescription;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        Integer changed = (Integer) $changed;
        switch (this.switching_field) {
            case 1: {
                // Calling getClass on the boxed value throws NullPointerException when it is null;
                // the number itself is not used here.
                changed.getClass();
                int $dirty = ComposeUtils.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.$modifier;
                Uri uri = (Uri) this.$video;
                int i = this.$videoContentDescription;
                ExoPlayer exoPlayer = (ExoPlayer) this.$exoPlayer;
                Function0 onPreview = (Function0) this.$onPreview;
                ComposableCatalog.showVideo(modifier, uri, i, exoPlayer, onPreview, $composer2, $dirty);
                return Unit.INSTANCE;
            }
            case 0: {
                changed.getClass();
                int $dirty = ComposeUtils.updateChangedFlags(1);
                // Branch 0 reads the slots as the second constructor filled them: $video is
                // content, $exoPlayer is onAdFinished, $onPreview is onExport and $modifier is the
                // NavController.
                Function2 content = (Function2) this.$video;
                Function1 onAdFinished = (Function1) this.$exoPlayer;
                FilterScreens.ActionScreen((Function0) this.$onPreview, this.$videoContentDescription, (NavController) this.$modifier, content, onAdFinished, $composer2, $dirty);
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                // The stored flags are ORed with 1, so stored 6 becomes 7 before
                // updateChangedFlags.
                int $dirty2 = ComposeUtils.updateChangedFlags(this.$videoContentDescription | 1);
                ((AdPresenter) this.$onPreview).renderAd((ActivityLauncher) this.$modifier, (String) this.$video, (String) this.$exoPlayer, $composer2, $dirty2);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionLambda(Modifier modifier, Uri video, int videoContentDescription, ExoPlayer exoPlayer, Function0 onPreview, int i) {
        this.switching_field = 1;
        this.$modifier = modifier;
        this.$video = video;
        this.$videoContentDescription = videoContentDescription;
        this.$exoPlayer = exoPlayer;
        this.$onPreview = onPreview;
    }

    public ActionLambda(Function0 onExport, int exportButtonText, NavController navController, Function2 content, Function1 onAdFinished, int i) {
        this.switching_field = 0;
        this.$onPreview = onExport;
        this.$videoContentDescription = exportButtonText;
        this.$modifier = navController;
        this.$video = content;
        this.$exoPlayer = onAdFinished;
    }

    public ActionLambda(AdPresenter adPresenter, ActivityLauncher activityLauncher, String analyticsEvent, String primaryEvent, int changed) {
        this.switching_field = 2;
        this.$onPreview = adPresenter;
        this.$modifier = activityLauncher;
        this.$video = analyticsEvent;
        this.$exoPlayer = primaryEvent;
        this.$videoContentDescription = changed;
    }
}
