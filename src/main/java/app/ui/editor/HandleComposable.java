/*
 * Stores the arguments of TalneRixComposables.handle so the call can be replayed later with a
 * Composer. invoke unboxes and ignores its int argument, then runs both stored flag words through
 * ComposeUtils.updateChangedFlags. It repeats the call with every other value as captured. Size,
 * position, shape, radius, colors, timeout and border pass straight through, so any change to
 * their meaning belongs in handle itself.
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

public final class HandleComposable extends AbstractLambda implements Function2 {
    public final Modifier painter;
    public final PreferenceStore theme;
    public final float width;
    public final float height;
    public final int x;
    public final int y;
    public final CornerShape shape;
    public final app.cache.CacheStore modifier;
    public final float radius;
    public final InteractionSourceState colors;
    public final long timeout;
    public final SettingsStore border;
    public final int changed;
    /**
     * Second flag word, kept separate from changed and updated without alteration on each replay.
     */
    public final int changedFlags;

    public HandleComposable(Modifier painter, PreferenceStore theme, float width, float height, int x, int y, CornerShape shape, CacheStore modifier, float radius, InteractionSourceState colors, long timeout, SettingsStore border, int changed, int changedFlags) {
        super(2);
        this.painter = painter;
        this.theme = theme;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.shape = shape;
        this.modifier = modifier;
        this.radius = radius;
        this.colors = colors;
        this.timeout = timeout;
        this.border = border;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The lowest bit of the first flag word is set before the update, so a stored 4 becomes 5;
        // the second word is updated as stored.
        int changedFlags = ComposeUtils.updateChangedFlags(changed | 1);
        int changedFlagsFlags = ComposeUtils.updateChangedFlags(this.changedFlags);
        CacheStore modifier = this.modifier;
        InteractionSourceState colors = this.colors;
        long timeout = this.timeout;
        TalneRixComposables.handle(painter, theme, width, height, x, y, shape, modifier, radius, colors, timeout, border, composer, changedFlags, changedFlagsFlags);
        return Unit.INSTANCE;
    }
}
