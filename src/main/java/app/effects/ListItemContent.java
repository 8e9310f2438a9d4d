/*
 * Renders one row of a lazy list of presets inside Compose, in one of two modes fixed by the
 * constructor used. Mode 0 draws an animated preset item, marked selected when the shared int
 * state equals the row index. Mode 1 looks up a video player matching the theme and the preset and
 * draws a preview card with it. Both modes cache a click handler per row in the composer and
 * rebuild it only when the action, the preset or the index changed.
 */
package app.effects;

import androidx.compose.runtime.MutableIntState;
import app.dispatch.q_2;
import androidx.compose.runtime.Composer;

import home.HomeVideoPlayer;

import androidx.media3.exoplayer.ExoPlayer;

import ui.model.PresetThemeUiModel;
import ui.model.PresetUiModel;

import app.beforeafter.ScreenHelpersKt;

import app.state3.ResultBox;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ListItemContent implements Function4 {

    // fields
    public final int mode;
    /**
     * Presets are read by row index; an index past the end throws.
     */
    public final ArrayList items;
    public final long itemKey;
    /**
     * Holds a click callback in mode 0 and, in mode 1, a result box wrapping an iterable of home
     * video players; each branch casts it accordingly.
     */
    public final Object source;
    public final Function2 action;
    /**
     * Holds the selected index as a mutable int state in mode 0 and the theme model in mode 1.
     */
    public final Object state;

    /**
     * Builds mode 0; the callback becomes the onClick of every row, and the int state decides
     * which row is selected.
     */
    public ListItemContent(ArrayList items, long itemKey, Function0 source, Function2 action, MutableIntState state) {
        this.mode = 0;
        this.items = items;
        this.itemKey = itemKey;
        this.source = source;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // Compose change flags for the scope and the index
                int dirty;
                if ((changed & 6) == 0) {
                    // When the caller left the scope bits empty, the composer is asked: 4 marks
                    // the scope as changed, 2 as unchanged.
                    dirty = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    // The same is done for the index in bits 0x30: 32 marks it changed, 16
                    // unchanged.
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                boolean indexChanged = true;
                // The first argument is false only when the masked bits equal 146, that is bits 2,
                // 16 and 128 set and bit 1 clear; for example dirty 0x92 gives false, while 0xA2
                // masks to 130 and gives true.
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    PresetUiModel preset = (PresetUiModel) this.items.get(index);
                    composer.startReplaceGroup(-2132965891);
                    boolean selected = ((MutableIntState) this.state).getIntValue() == index;
                    Function0 onClick = (Function0) this.source;
                    composer.startReplaceGroup(-1746271574);
                    Function2 action = this.action;
                    // The index counts as changed when its bits are 32, or when the xor result is
                    // above 32 and the composer reports a change. With bits 16 the xor gives 32,
                    // so an index reported as stable never forces a rebuild.
                    boolean invalid = composer.changed(action) | composer.changed(preset)
                            | (((dirty & 0x70 ^ 0x30) <= 32 || !composer.changed(index)) && (dirty & 0x30) != 32 ? false : indexChanged);
                    Object remembered = composer.rememberedValue();
                    // A new handler is built on any change or when the slot holds q_2.a, so an
                    // unchanged row keeps the same handler instance across recompositions.
                    if (invalid || remembered == q_2.a) {
                        remembered = new ItemAction(action, preset, index, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onItemClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Passes the stored item key and the selection flag along with both callbacks;
                    // the other arguments are fixed.
                    ScreenHelpersKt.AnimatedPresetItem(null, preset, this.itemKey, selected, 0, 0L, 0L, onClick, onItemClick, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // Compose change flags for the scope and the index
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                boolean indexChanged = true;
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    PresetUiModel preset = (PresetUiModel) this.items.get(index);
                    composer.startReplaceGroup(36900026);
                    // find the player registered for this theme and preset
                    Iterator iterator = ((Iterable) ((ResultBox) this.source).value).iterator();
                    ResultBox emptyBox;
                    Object found;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // emptyBox stays null on every path and is used only as the result when no
                        // player is found.
                        emptyBox = null;
                        if (!hasNext) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        HomeVideoPlayer homeVideoPlayer = (HomeVideoPlayer) found;
                        Long parentId = homeVideoPlayer.getParentId();
                        long themeId = ((PresetThemeUiModel) this.state).getId();
                        // Players without a parent id, or under another theme, are passed over
                        // before the item id is checked.
                        if (parentId == null || parentId.longValue() != themeId) {
                            continue;
                        }
                        Long itemId = homeVideoPlayer.getItemId();
                        long presetId = preset.getId();
                        // The first player matching both ids ends the search; if the iterator runs
                        // out, found is null.
                        if (itemId != null && itemId.longValue() == presetId) {
                            break;
                        }
                    }
                    HomeVideoPlayer match = (HomeVideoPlayer) found;
                    ExoPlayer player;
                    if (match != null) {
                        player = match.getExoPlayer();
                    } else {
                        player = null;
                    }
                    // The card receives null rather than an empty box when no player matched or
                    // the match has no player.
                    ResultBox playerBox = player != null ? new ResultBox(player) : emptyBox;
                    composer.startReplaceGroup(-1746271574);
                    Function2 action = this.action;
                    boolean invalid = composer.changed(action) | composer.changed(preset)
                            | (((dirty & 0x70 ^ 0x30) <= 32 || !composer.changed(index)) && (dirty & 0x30) != 32 ? false : indexChanged);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == q_2.a) {
                        remembered = new ItemAction(action, preset, index, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onItemClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    ScreenHelpersKt.HomePreviewCard(null, preset, this.itemKey, playerBox, onItemClick, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds mode 1; the box must wrap an iterable of HomeVideoPlayer, and the theme's id filters
     * the players by parent id.
     */
    public ListItemContent(ArrayList items, ResultBox source, long itemKey, Function2 action, PresetThemeUiModel state) {
        this.mode = 1;
        this.items = items;
        this.source = source;
        this.itemKey = itemKey;
        this.action = action;
        this.state = state;
    }
}
