/*
 * Restart lambda for the save screen. It holds the content model, item id, index, saved state,
 * source, preset type, action callback, badge flag and item list, and on each invoke passes them
 * with the composer to AnalyticsKt.saveScreenContent.
 */
package app.preview;

import app.analytics.AnalyticsKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.state.SaveSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.model.MeContentUiModel;
import ui.model.PresetType;

public final class SaveScreenContent implements Function2 {
    public final MeContentUiModel content;
    public final Long itemId;
    public final int index;
    public final boolean isSaved;
    public final SaveSource source;
    public final PresetType presetType;
    /**
     * onAction is passed through unchanged, so actions from the replayed screen reach the same
     * callback.
     */
    public final Function1 onAction;
    public final boolean showBadge;
    public final List items;

    public SaveScreenContent(
            final MeContentUiModel content,
            final Long itemId,
            final int index,
            final boolean isSaved,
            final SaveSource source,
            final PresetType presetType,
            final Function1 onAction,
            final boolean showBadge,
            final List items,
            final int n4) {
        this.content = content;
        this.itemId = itemId;
        this.index = index;
        this.isSaved = isSaved;
        this.source = source;
        this.presetType = presetType;
        this.onAction = onAction;
        this.showBadge = showBadge;
        this.items = items;
    }

    @Override
    public final Object invoke(
            final Object o,
            final Object o2) {
        // The first argument is used as the composer; the second is not read.
        final Composer2 composer2 = (Composer2) o;
        // The flags come from a fixed constant run through ComposeRuntime.updateChangedFlags
        // rather than from a stored mask, so every replay passes the same value.
        AnalyticsKt.saveScreenContent(
                this.content,
                this.itemId,
                this.index,
                this.isSaved,
                this.source,
                this.presetType,
                this.onAction,
                this.showBadge,
                this.items,
                composer2,
                ComposeRuntime.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}
