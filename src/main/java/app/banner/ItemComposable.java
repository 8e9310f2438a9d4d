/*
 * Renders one cell of a lazy list of home tools as a Function4 taking the item scope, an index, a
 * composer and flags. It looks up the tool at that index in $types and draws a box $boxHeader wide
 * and full height. The box holds a tool tile plus a badge pinned to the top-start corner. Tapping
 * the tile wraps an OnToolClick for the tool's type through $onEditMask. The box node is built by
 * hand through the composer: capture the hash, locals and modifier, start a reusable node, create
 * or reuse it, run the setters, then endNode. That order must be kept.
 */
package app.banner;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import ui.AlignmentCompanion;
import ui.BoxKt;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import node.ComposeUiNodeSetters;

import app.util4.ComposeUtils;

import app.compose.route.OnToolClick;

import boxlayout.BoxLayoutKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import boxlayout.PaddingModifiers;
import boxlayout.SizeModifiers;

import home.HomeTool;
import home.HomeToolType;

import app.beforeafter.ActionRunner;
import app.beforeafter.UiComponents;

import app.presets.ui.ToolSheets;

import app.support.ComposeHelpers;

public final class ItemComposable implements Function4 {
    public final List $types;
    public final ThumbnailBoxState $imageStyle;
    public final float $boxHeader;
    public final Function1 $onEditMask;

    public ItemComposable(List types, ThumbnailBoxState imageStyle, float boxHeader, Function1 onEditMask) {
        this.$types = types;
        this.$imageStyle = imageStyle;
        this.$boxHeader = boxHeader;
        this.$onEditMask = onEditMask;
    }

    @Override
    public final Object invoke(Object rawScope, Object rawIndex, Object rawComposer, Object rawFlags) {
        LazyItemScope itemScope = (LazyItemScope) rawScope;
        int index = ((Number) rawIndex).intValue();
        Composer composer = (Composer) rawComposer;
        int i = ((Number) rawFlags).intValue();
        // Bits under mask 6 describe the scope argument. If the caller left them unset, this
        // records 4 when the scope changed and 2 when it did not.
        if ((i & 6) == 0) {
            i |= composer.changed(itemScope) ? 4 : 2;
        }
        // The index gets the same treatment in bits under mask 48: 32 when changed, 16 when
        // unchanged.
        if ((i & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when i & 147 equals 146, meaning scope unchanged (2), index
        // unchanged (16), bit 128 set and bit 1 clear. For example, i = 146 skips, while i = 162
        // (index changed) gives 130 and runs.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // index must be within $types, because get throws otherwise.
            HomeTool homeTool = (HomeTool) this.$types.get(index);
            composer.startReplaceGroup(2146236915);
            // Only the colorize tool shows the thumbnail state badge.
            ThumbnailBoxState style = homeTool.getType() == HomeToolType.COLORIZE ? this.$imageStyle : ThumbnailBoxState.None;
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier fillBox = SizeModifiers.fillMaxHeight(SizeModifiers.width(modifierCompanion, this.$boxHeader), 1.0F);
            Alignment topStart = AlignmentCompanion.TopStart;
            MeasurePolicy measurePolicy = BoxLayoutKt.boxPolicy(topStart, false);
            // The key hash, composition locals and materialized modifier are read before the node
            // opens and written into it by the setters below.
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap attributeMap = composer.getCurrentCompositionLocalMap();
            Modifier composed = BoxKt.materialize(composer, fillBox);
            ComposeUiNode.Companion.getClass();
            Function0 applier = ComposeUiNodeSetters.factory;
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the existing
            // node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy);
            ComposeRuntime.set(composer, attributeMap, ComposeUiNodeSetters.setAttributes);
            ComposeRuntime.setKeyHash(composer, hash, ComposeUiNodeSetters.setCompositeHash);
            ComposeRuntime.applyBlock(composer, ComposeUiNodeSetters.nodeBlock);
            ComposeRuntime.set(composer, composed, ComposeUiNodeSetters.setModifier);
            Modifier size = SizeModifiers.FILL_SIZE;
            String title = ComposeHelpers.stringResource(homeTool.getTextRes(), composer);
            OnToolClick onToolClick = new OnToolClick(homeTool.getType());
            // The click runs the OnToolClick for this tool's type through $onEditMask, so every
            // tile shares one handler that is told which type was tapped.
            ActionRunner onClick = ComposeUtils.wrapAction(this.$onEditMask, onToolClick);
            UiComponents.ToolTile(size, homeTool.getIconRes(), title, 0, 0L, 0L, onClick, composer, 3078);
            float padding = 8;
            // The badge is aligned to the box's top start with padding 8 on start and top and 0 on
            // end and bottom. It receives the style chosen above, which is None for every tool
            // except colorize.
            ToolSheets.ToolBadge(PaddingModifiers.padding(BoxScopeInstance.INSTANCE.align(modifierCompanion, topStart), padding, padding, 0.0F, 0.0F, 12), style, composer, 0);
            // endNode closes the box before endReplaceGroup closes the group, the reverse of the
            // order they were opened.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // When skipping, nothing is redrawn and the previous cell content is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
