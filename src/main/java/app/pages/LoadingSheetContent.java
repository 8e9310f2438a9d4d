/*
 * Composes either the body of the loading sheet (kind 0) or a tool action row (any other kind);
 * state is read as a ValueHolder for kind 0 and as a Function1 otherwise. Kind 0 emits a
 * full-width padded row holding an animated element keyed on visible, a 20-unit spacer, and a
 * weighted column with a title and an animated text keyed on text. Both kinds skip all work when
 * the low two bits of the changed argument equal 2 and the composer is skipping.
 */
package app.pages;

import app.dispatch.AttributeMap;
import app.dispatch.ValueHolder;
import app.dispatch.UiComposer;
import app.dispatch.ComposeRuntime;
import app.dispatch.EmptyMarker;
import app.dispatch.ComposerEmpty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.node.NodeFactory;
import app.node.ComposeSetter;
import app.node.ComposeSetterBlock;
import app.node.ComposeUiNodeSetters;

import app.util4.ComposeUtils;

import app.beforeafter.ActionRunner;
import app.beforeafter.StyledTexts;

import app.toolactions.PrimaryToolAction;
import app.toolactions.SecondaryToolAction;

import app.controls.ToolControls;

import app.layout.Arrangements;
import app.layout.ColumnLayouts;
import app.layout.ColumnPolicy;
import app.layout.ColumnSpacing;
import app.layout.RowLayouts;
import app.layout.RowPolicy;
import app.layout.SizeModifiers;
import app.layout.WeightModifier;

import app.modifier.AlignmentCompanion;
import app.modifier.ModifierMaterializer;
import app.modifier.VerticalAlignment;
import app.modifier.ModifierCompanion;
import androidx.compose.ui.Modifier;

import app.ui.purchase2.PagerItemContent;
import app.support.ComposeHelpers;
import app.encoding.AbstractEncoder;
import app.helpers.ComposeLayoutHelper;
import app.lambdas.TransitionLambda;
import app.composables.ComposableBlock;
import app.composables.ComposableLambdaHolder;
import app.animation.AnimatedSwitcher;
import typeface.FontWeightHolder;
import app.colors.ColorValues;
import app.checks.Checks;

/**
 * Loading sheet body (kind 0) and tool action row (other kinds).
 */
public final class LoadingSheetContent implements Function2 {
    public final int kind;
    public final boolean visible;
    public final Object state;
    public final String text;

    /**
     * Arguments arrive in the order kind, state, text, visible. state must match the type the
     * chosen kind casts it to, or invoke throws ClassCastException.
     */
    public LoadingSheetContent(int kind, Object state, String text, boolean visible) {
        this.kind = kind;
        this.visible = visible;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer;
        int intValue;
        switch (kind) {
            case 0:
                composer = (UiComposer) object;
                intValue = ((Number) object2).intValue();
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // A full-width row padded by 24 and 12; it is the outer node for everything
                    // emitted below.
                    Modifier2 paddedModifier = ColumnSpacing.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 24, 12);
                    VerticalAlignment rowAlignment = AlignmentCompanion.ROW_ALIGNMENT;
                    ValueHolder valueHolder = (ValueHolder) state;
                    // The row's measure policy uses the default row arrangement and ROW_ALIGNMENT.
                    // The key hash, locals and materialized modifier are read from the composer
                    // before the node starts, because the setters below apply them.
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.ROW_DEFAULT, rowAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    AttributeMap locals = composer.currentLocals();
                    Modifier2 rowModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                    NodeFactory nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR;
                    // A node is created only while the composer is inserting; on later
                    // compositions the existing node is reused and the setters below update it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter composeSetter = ComposeUiNodeSetters.SET_MEASURE_POLICY;
                    // Setters run in a fixed order: measure policy, locals, key hash, the apply
                    // block, then the modifier. The column below repeats the same sequence with
                    // its own values.
                    ComposeRuntime.set(composer, rowPolicy, composeSetter);
                    ComposeSetter composeSetter2 = ComposeUiNodeSetters.SET_LOCALS;
                    ComposeRuntime.set(composer, locals, composeSetter2);
                    Integer keyHashValue = keyHash;
                    ComposeSetter composeSetter3 = ComposeUiNodeSetters.SET_KEY_HASH;
                    ComposeRuntime.setKeyHash(composer, keyHashValue, composeSetter3);
                    ComposeSetterBlock composeSetterBlock = ComposeUiNodeSetters.APPLY_BLOCK;
                    ComposeRuntime.applyBlock(composer, composeSetterBlock);
                    ComposeSetter composeSetter4 = ComposeUiNodeSetters.SET_MODIFIER;
                    ComposeRuntime.set(composer, rowModifier, composeSetter4);
                    Boolean visibleValue = this.visible;
                    // The replace group wraps a remember. On first composition the slot holds the
                    // EMPTY marker, so TransitionLambda(3) is created and stored; later
                    // compositions reuse the same instance, and end(false) closes the group.
                    composer.startReplaceGroup(1849434622);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
                    if (remembered == emptyMarker) {
                        remembered = new TransitionLambda(3);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer.end(false);
                    // Animates between contents whenever visible changes. The content lambda wraps
                    // a PagerItemContent built with the ValueHolder state.
                    AnimatedSwitcher.animatedContent(visibleValue, null, function1, null, null, null, ComposableLambdaHolder.create(502486149, new PagerItemContent(valueHolder, 1), composer), composer, 1573248, 58);
                    ColumnSpacing.spacer(composer, SizeModifiers.width(modifierCompanion, 20));
                    // A weight must be positive; with 1.0 the check passes, and the column takes
                    // weight 1.0 with its fill flag set.
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.COLUMN_DEFAULT, AlignmentCompanion.COLUMN_ALIGNMENT, composer, 54);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    AttributeMap locals2 = composer.currentLocals();
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composer, weightModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(composer, columnPolicy, composeSetter);
                    ComposeRuntime.set(composer, locals2, composeSetter2);
                    ComposeLayoutHelper.setKeyHashAndApply(keyHash2, composer, composeSetter3, composer, composeSetterBlock);
                    ComposeRuntime.set(composer, columnModifier, composeSetter4);
                    Modifier2 titleModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    String strStringResource = ComposeHelpers.stringResource(tap.photo.boost.restoration.R.string.ai_image_loading_title, composer);
                    long sp = AbstractEncoder.sp(18);
                    FontWeightHolder fontWeight = FontWeightHolder.HEADLINE_WEIGHT;
                    // Title text from ai_image_loading_title at 18 sp, in HEADLINE_WEIGHT and
                    // HEADLINE_COLOR, spanning the column width.
                    StyledTexts.styledText(strStringResource, titleModifier, ColorValues.HEADLINE_COLOR, sp, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                    ColumnSpacing.spacer(composer, SizeModifiers.height(modifierCompanion, 4));
                    Modifier2 textModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    // Same remember pattern as above with TransitionLambda(4), kept in its own
                    // slot so each animation holds its own instance.
                    composer.startReplaceGroup(1849434622);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new TransitionLambda(4);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 function12 = (Function1) remembered2;
                    composer.end(false);
                    ComposableBlock lambda = PageItemContents.content;
                    // Animates the loading text when text changes, labeled "loadingTextAnimation"
                    // and drawn with the shared PageItemContents.content block.
                    AnimatedSwitcher.animatedContent(text, textModifier, function12, null, "loadingTextAnimation", null, lambda, composer, 1597872, 40);
                    // The first end(true) closes the column node and the second closes the row
                    // node, matching the two startNode calls. A missing end would leave the node
                    // tree unbalanced.
                    composer.end(true);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            default:
                composer = (UiComposer) object;
                intValue = ((Number) object2).intValue();
                // For these kinds, state is cast before the skip check, so a wrong type throws
                // even when the group is skipped.
                Function1 onAction = (Function1) state;
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The row is enabled only while visible is false.
                    boolean enabled = !this.visible;
                    // Both runners wrap the same onAction callback, one with PrimaryToolAction and
                    // one with SecondaryToolAction. actionRow takes the secondary runner first in
                    // its argument list.
                    ActionRunner primaryRunner = ComposeUtils.bind(onAction, PrimaryToolAction.INSTANCE);
                    ActionRunner secondaryRunner = ComposeUtils.bind(onAction, SecondaryToolAction.INSTANCE);
                    ToolControls.actionRow(text, null, false, false, enabled, null, secondaryRunner, primaryRunner, composer, 0, 46);
                }
                return Unit.INSTANCE;
        }
    }
}
