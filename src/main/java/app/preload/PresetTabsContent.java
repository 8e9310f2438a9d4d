/*
 * Compose page content for a horizontal pager of presets in one category. For the page it takes
 * the preset from items and remembers a click lambda built from the category, onClick, the preset,
 * the page and previewState. It then renders by category type: the type mapped to 1 gets a player
 * item with the preset's player from playerHolder, and the type mapped to 2 gets a range slider
 * marked selected from selectedIds. Anything else, including a null category, gets a plain preset
 * item.
 */
package app.preload;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.media3.exoplayer.ExoPlayer;

import app.codec.AbstractDecoder;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import app.dispatch.ValueHolder;
import app.encoding.PlayerComposables;
import app.photo.actions.PresetActionLambda;
import app.state3.ResultBox;
import app.ui.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import preset.PresetCategoryModel;
import ui.model.PresetType;
import ui.model.PresetUiModel;

public final class PresetTabsContent implements Function4 {

    public final List items;
    /**
     * May be null; then no type can be read and the plain item branch is used.
     */
    public final PresetCategoryModel preset;
    public final Function1 onClick;
    /**
     * Passed into the click lambda and part of its remember key.
     */
    public final ResultBox previewState;
    public final long position;
    /**
     * Its value must be a Map from preset id to player; presets with no entry get a null player
     * state.
     */
    public final ResultBox playerHolder;
    /**
     * Its value must be a Set of preset ids.
     */
    public final ValueHolder selectedIds;

    public PresetTabsContent(List items,
                             PresetCategoryModel preset,
                             Function1 onClick,
                             ResultBox previewState,
                             long position,
                             ResultBox playerHolder,
                             ValueHolder selectedIds) {
        this.items = items;
        this.preset = preset;
        this.onClick = onClick;
        this.previewState = previewState;
        this.position = position;
        this.playerHolder = playerHolder;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object $this$HorizontalPager, Object pageArg, Object $composer, Object $changed) {
        Object scope = $this$HorizontalPager;
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) $composer;
        int i;
        int dirty = ((Number) $changed).intValue();
        // Compose change flags: bits 1-3 for the scope argument
        if ((dirty & 6) == 0) {
            i = (composer.changed(scope) ? 4 : 2) | dirty;
        } else {
            i = dirty;
        }
        // if page has changed
        if ((dirty & 48) == 0) {
            i |= composer.changed(page) ? 32 : 16;
        }

        // run the content unless the composer can skip it
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // page must be a valid index into items.
            PresetUiModel presetItem = (PresetUiModel) items.get(page);
            // Current PresetUiModel
            final int dirtyBits = i & 126;
            composer.startReplaceGroup(464690212);
            composer.startReplaceGroup(-1224400529);
            PresetCategoryModel category = this.preset;
            boolean inputsChanged = composer.changedInstance(category) | composer.changed(onClick) | composer.changed(presetItem);
            // Same page test as the title pager: true when the page flags read 32 (changed), or
            // when they are uncertain and the composer reports a change.
            boolean pageChanged = ((i & 112 ^ 48) > 32 && composer.changed(page)) || (i & 48) == 32;
            boolean anyChanged = pageChanged | inputsChanged;
            ResultBox previewState = this.previewState;
            anyChanged |= composer.changed(previewState);
            Object t = composer.rememberedValue();
            // Any changed key, or nothing cached yet, rebuilds the lambda; otherwise the one from
            // the last composition is reused with its old captures.
            if (anyChanged || t == ComposerEmpty.EMPTY) {
                {
                    t = new PresetActionLambda(this.preset, onClick, presetItem, page, previewState);
                    composer.updateRememberedValue(t);
                }
            }
            Function0 clickLambda = (Function0) t;
            composer.endReplaceGroup();
            ResultBox state;
            PresetType presetType;
            if (category != null) {
                presetType = category.getPresetType();
            } else {
                presetType = null;
            }
            int branch;
            if (presetType == null) {
                branch = -1;
            } else {
                // Ordinals not listed in PlaybackSwitchMaps read 0 and fall to the plain item,
                // like a null type.
                branch = PlaybackSwitchMaps.$SwitchMap$ui$model$PresetType[presetType.ordinal()];
            }
            if (branch != 1) {
                if (branch != 2) {
                    composer.startReplaceGroup(466247310);
                    AbstractDecoder.PresetItem(0, position, composer, clickLambda, null, presetItem);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(465747001);
                    // whether presetItem is among the selected ids
                    boolean selected = ((Set) selectedIds.getValue()).contains(presetItem.getId());
                    // dirtyBits << 6 & 7168 moves the page flags 16, 32 and 64 to 1024, 2048 and
                    // 4096, so a page flag of 32 is passed on as 2048; the scope bits shift
                    // outside the mask and are dropped.
                    UiHelpers.PresetRangeSlider(null, presetItem, position, page, selected, clickLambda, 0, 0L, 0L, composer, dirtyBits << 6 & 7168);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(465327540);
                // A missing id yields null, so PlayerItem gets a null state rather than an empty
                // box.
                ExoPlayer player = (ExoPlayer) ((Map) playerHolder.value).get(presetItem.getId());
                if (player != null) {
                    state = new ResultBox(player);
                } else {
                    state = null;
                }
                PlayerComposables.PlayerItem(null, presetItem, position, state,
                        clickLambda,
                        composer, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
