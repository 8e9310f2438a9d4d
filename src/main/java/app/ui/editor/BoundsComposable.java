/*
 * Captures every argument of TalneRixComposables.bounds so the call can be replayed later with a
 * Composer. invoke takes the Composer and an int, ignores the int after unboxing, and repeats the
 * call with the stored values. Both flag words run through ComposeUtils.updateChangedFlags first.
 * Nothing else is computed: sizes, position, corner radius, shape, colors, border and durations
 * pass through untouched.
 */
package app.ui.editor;

import app.talnerix.TalneRixComposables;
import app.cache.CacheStore;
import androidx.compose.ui.Modifier;
import app.functional.AbstractLambda;
import app.interaction.CornerShape;
import app.interaction.InteractionSourceState;
import app.prefs.PreferenceStore;
import app.settings.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.compose.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class BoundsComposable extends AbstractLambda implements Function2 {
    public final Modifier painter;
    public final PreferenceStore theme;
    public final float startWidth;
    public final float startHeight;
    public final int startX;
    public final int startY;
    public final float cornerRadius;
    public final CornerShape shape;
    public final app.cache.CacheStore modifier;
    public final InteractionSourceState colors;
    public final SettingsStore border;
    public final long timeout;
    public final long duration;
    /**
     * Flag words captured at construction are reused unchanged on every invoke, so each replay
     * starts from the same values.
     */
    public final int changed;
    public final int changedFlags;

    public BoundsComposable(Modifier painter, PreferenceStore theme, float startWidth, float startHeight, int startX, int startY, float cornerRadius, CornerShape shape, CacheStore modifier, InteractionSourceState colors, SettingsStore border, long timeout, long duration, int changed, int changedFlags) {
        super(2);
        this.painter = painter;
        this.theme = theme;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.startX = startX;
        this.startY = startY;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
        this.modifier = modifier;
        this.colors = colors;
        this.border = border;
        this.timeout = timeout;
        this.duration = duration;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Only the Composer argument feeds the replayed call; the second argument must still be a
     * Number, or the unboxing cast fails.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The first flag word has its lowest bit set before the update, so a stored 6 becomes 7;
        // the second word is updated as stored.
        int changedFlags = ComposeUtils.updateChangedFlags(changed | 1);
        int changedFlagsFlags = ComposeUtils.updateChangedFlags(this.changedFlags);
        CacheStore modifier = this.modifier;
        SettingsStore border = this.border;
        long timeout = this.timeout;
        TalneRixComposables.bounds(painter, theme, startWidth, startHeight, startX, startY, cornerRadius, shape, modifier, colors, border, timeout, duration, composer, changedFlags, changedFlagsFlags);
        return Unit.INSTANCE;
    }
}
