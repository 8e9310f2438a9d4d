/*
 * Composable body that chooses between two layouts: a compact preset tab row over items, or a box
 * holding an optional tooltip badge and preview tabs over tabs. Callbacks handed to the tab
 * components are kept in the composer's remembered slots and rebuilt only when their inputs
 * change, so recomposition reuses the same callback objects. Every startReplaceGroup is matched by
 * an endReplaceGroup on the same path, which keeps the group layout consistent between
 * recompositions.
 */
package app.home2;

import app.callbacks.SwitchLambda;

import androidx.compose.runtime.CompositionLocalMap;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.TabSelectCallback;

import layout.BoxLayout;
import androidx.compose.foundation.layout.BoxScopeInstance;
import layout.LayoutModifiers;
import layout.SizeModifiers;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import node.NodeSetters;

import app.presets.ui.PresetComponents;
import previews.PreviewComponents;
import tooltip.TooltipComponents;

import androidx.compose.ui.Alignment;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import home.HomeTabType;
import kotlinx.coroutines.CoroutineScope;

public final class HomeContent implements Function2 {
    public final boolean isCompact;
    public final List items;
    public final Function1 onSelect;
    public final MutableState selectedState;
    public final boolean showBadge;
    public final List tabs;
    public final HomeTabType mode;
    public final CoroutineScope scope;
    public final LazyListStateHolder callbacks;
    public final MutableState offsetState;

    public HomeContent(boolean z, List list, Function1 function1, MutableState mutableState, boolean z2, List list2, HomeTabType previewMode, CoroutineScope coroutineScope, LazyListStateHolder lazyListStateHolder, MutableState mutableState2) {
        this.isCompact = z;
        this.items = list;
        this.onSelect = function1;
        this.selectedState = mutableState;
        this.showBadge = z2;
        this.tabs = list2;
        this.mode = previewMode;
        this.scope = coroutineScope;
        this.callbacks = lazyListStateHolder;
        this.offsetState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object rememberedValue;
        Composer composer = (Composer) obj;
        // Runs the body unless the low two flag bits equal 2 and the composer allows skipping. For
        // example, flags 6 (binary 110) give 2 and skip when possible, while flags 1 give 1 and
        // always compose.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            final boolean z = this.isCompact;
            Object emptyMarker = ComposerEmpty.EMPTY;
            final Function1 function1 = this.onSelect;
            if (z) {
                composer.startReplaceGroup(-1131893982);
                composer.startReplaceGroup(-1633490746);
                // The tab callback is rebuilt when onSelect has changed, or when the slot is still
                // empty on first composition; otherwise the remembered instance is reused.
                boolean changed = composer.changed(function1);
                rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new TabSelectCallback(function1, this.selectedState, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                PresetComponents.PresetTabRow(this.items, null, (Function1) rememberedValue, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1131122795);
                Modifier emptyModifier = EmptyModifier.INSTANCE;
                // A fraction of 1.0f fills the whole width.
                final Modifier modifierChainNode = SizeModifiers.fill(emptyModifier, 1.0f);
                // The box measures its children with the shared content alignment, and false is
                // passed straight to the policy.
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false);
                int compositeKeyHash = composer.getCompoundKeyHash();
                final CompositionLocalMap attributeMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                final Modifier modifierC = ComposedModifiers.materialize(composer, modifierChainNode);
                final Function0 nodeFactory = NodeSetters.constructor;
                // The layout node is emitted by hand. When the composer is inserting, a new node
                // comes from the constructor factory; otherwise the existing node is reused. The
                // setters below then update its measure policy, locals, key hash and modifier.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                ComposeRuntime.set(composer, attributeMapCurrentCompositionLocalMap, NodeSetters.setDensity);
                ComposeRuntime.setInt(composer, compositeKeyHash, NodeSetters.setInt);
                ComposeRuntime.setBlock(composer, NodeSetters.setBlock);
                ComposeRuntime.set(composer, modifierC, NodeSetters.setModifier);
                // This group is opened even when showBadge is false, so the group structure is the
                // same whether or not the badge shows.
                composer.startReplaceGroup(-1756986059);
                if (this.showBadge) {
                    Alignment alignment = Alignments.badgeAlignment;
                    // The badge is aligned inside the box and then offset by minus the current
                    // offsetState dp value on one axis and by -42 on the other; an offsetState of
                    // 16 gives an offset of (-16, -42).
                    TooltipComponents.ComponentTooltip(LayoutModifiers.offset(BoxScopeInstance.INSTANCE.align(emptyModifier, alignment), -((Dp) this.offsetState.getValue()).getValue(), -42), false, 0L, composer, 0);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                HomeTabType mode = this.mode;
                // The tab-switch callback is keyed on the mode's ordinal, the coroutine scope
                // instance, the list state holder and onSelect. A change to any of them, or an
                // empty slot, builds a new SwitchLambda.
                boolean changed2 = composer.changed(mode.ordinal());
                CoroutineScope coroutineScope = this.scope;
                boolean changedInstance = changed2 | composer.changedInstance(coroutineScope);
                LazyListStateHolder callbacks = this.callbacks;
                boolean zChanged = changedInstance | composer.changed(callbacks) | composer.changed(function1);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == emptyMarker) {
                    SwitchLambda switchLambda = new SwitchLambda(mode, coroutineScope, function1, callbacks, 10);
                    composer.updateRememberedValue(switchLambda);
                    objRememberedValue = switchLambda;
                }
                Function1 function12 = (Function1) objRememberedValue;
                composer.endReplaceGroup();
                // The tabs and the remembered callback are built from the same mode value.
                PreviewComponents.PreviewTabs(this.tabs, mode, null, function12, composer, 0);
                // Closes the box node opened by startNode before the outer replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // When skipped, the composer keeps everything this group emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
