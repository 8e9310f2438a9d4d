/*
 * Packs four different composable bodies into one Function2 of (Composer, changed). The
 * constructor used picks a variant and fills five untyped slots whose meaning depends on that
 * variant. invoke reads the variant and casts the slots back to the types that constructor took.
 * For variants 0, 2 and 3 it forwards them to another composable with a fixed changed-flag value;
 * for variant 1 it emits a layout node itself. The fields are final, so an instance always renders
 * the same body with the same arguments.
 */
package actions;

import app.dispatch.AttributeMap;
import app.dispatch.ComposeRuntime;
import app.dispatch.ComposerEmpty;
import androidx.compose.runtime.Composer;
import app.dispatch.MutableState;

import app.beforeafter.ToolUiComponents;

import app.ui.compose.StateSetterAdapter;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import eldelin.PhotoUiUtils;

import app.measure.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;

import app.blocks.ComposableBlock;

import app.layout.AlignmentCompanion;
import app.layout.BoxKt;
import app.layout.Grip;

import app.uinode.ComposeApplier;
import app.uinode.ComposeNodeHolder;
import app.uinode.ComposeUiNodeSetters;

import app.videobanner.VideoBannerState;

import androidx.compose.foundation.interaction.InteractionSource;

import app.input.InputHandler;

import app.boxlayout.BoxLayoutKt;

import app.items.ItemModifier;
import app.items.ItemScopeHolder;

public final class ComposableContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 upload screen, 1 sized box node, 2 toolbar, 3 item. Only the
     * constructors set it, and any value other than 0, 1 or 2 takes the item branch.
     */
    public final int variant;
    /**
     * Holds the item list in variant 0, a Grip in variants 1 and 2, and an ItemScopeHolder in
     * variant 3. invoke casts it without checks, so a slot that does not match its variant throws
     * ClassCastException.
     */
    public final Object subject;
    /**
     * A Function0 in variants 0 to 2 (the action handed to the block in variant 1) and an
     * InteractionSource in variant 3.
     */
    public final Object primary;
    /**
     * A Function0 in variants 0 and 2, the MutableState wired to size changes in variant 1, and a
     * Grip in variant 3.
     */
    public final Object secondary;
    /**
     * A Function1 in variant 0, the ComposableBlock in variant 1, the VideoBannerState in variant
     * 2 and the InputHandler in variant 3.
     */
    public final Object extra;
    /**
     * A Function0 in variants 0 and 2, the child ComposableLambda in variant 1 and the
     * ItemModifier in variant 3.
     */
    public final Object tertiary;

    /**
     * Builds variant 0; invoke later passes the five arguments to UploadScreen in this same order.
     */
    public ComposableContent(List items, Function0 primary, Function0 secondary, Function1 extra, Function0 tertiary, int changedFlags) {
        this.variant = 0;
        this.subject = items;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object extra = this.extra;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                List list = (List) subject;
                Function0 uploadFirst = (Function0) primary;
                Function0 uploadSecond = (Function0) secondary;
                Function1 uploadSelect = (Function1) extra;
                Function0 uploadThird = (Function0) tertiary;
                Composer uploadComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The caller's changed value is only cast and unboxed above. UploadScreen always
                // receives updateChangedFlags(433), whatever the caller passed.
                PhotoUiUtils.UploadScreen(list, uploadFirst, uploadSecond, uploadSelect, uploadThird, uploadComposer, ComposeRuntime.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 1:
                Grip grip = (Grip) subject;
                MutableState mutableState = (MutableState) secondary;
                ComposableLambda composableLambda = (ComposableLambda) tertiary;
                ComposableBlock composableBlock = (ComposableBlock) extra;
                Function0 blockAction = (Function0) primary;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The second argument is false only when the low two bits of changed are exactly
                // 2. For example, changed 6 (binary 110) gives 2 and allows a skip, while changed
                // 7 gives 3 and forces execution. Bit 0 is passed as the first argument.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Creates the size listener once for this position in the composition. The
                    // first pass finds the EMPTY marker, builds an adapter around the state and
                    // stores it. Later passes get the same instance back, so onSizeChanged sees a
                    // stable callback.
                    Object remembered = composer.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new StateSetterAdapter(mutableState, 15);
                        composer.updateRememberedValue(remembered);
                    }
                    // The cast is needed because rememberedValue returns Object; the wrapped Grip
                    // hands size changes to the remembered adapter that holds mutableState.
                    Grip sizedGrip = LayoutModifiers.onSizeChanged(grip, (Function1) remembered);
                    MeasurePolicy measurePolicy = BoxLayoutKt.rememberMeasurePolicy(AlignmentCompanion.defaultAlignment, true);
                    // The key hash, current locals and materialized modifier are read before the
                    // node is opened, and then written onto it by the setters below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    AttributeMap locals = composer.currentLocals();
                    Grip materializedGrip = BoxKt.materializeModifier(composer, sizedGrip);
                    ComposeNodeHolder.companion.getClass();
                    ComposeApplier nodeFactory = ComposeUiNodeSetters.factory;
                    // On first composition (inserting) a fresh node is built from the factory;
                    // otherwise the existing node at this slot is reused. Either way the setters
                    // below run, so the node always carries the current values.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Properties go onto the node in a fixed sequence: measure policy, locals, key
                    // hash, the attach update, then the modifier.
                    ComposeRuntime.set(composer, measurePolicy, ComposeUiNodeSetters.measurePolicySetter);
                    ComposeRuntime.set(composer, locals, ComposeUiNodeSetters.localsSetter);
                    ComposeRuntime.setHash(composer, keyHash, ComposeUiNodeSetters.keyHashSetter);
                    ComposeRuntime.runUpdate(composer, ComposeUiNodeSetters.attachSetter);
                    ComposeRuntime.set(composer, materializedGrip, ComposeUiNodeSetters.modifierSetter);
                    // Children are emitted between startReusableNode and endNode, so the lambda's
                    // content and then the block's content become children of this node in that
                    // order. The block is given the stored action.
                    composableLambda.invoke(composer, Integer.valueOf(0));
                    composableBlock.render(blockAction, composer, 6);
                    // Pairs with startReusableNode above; both sit on the same path, so the node
                    // is always closed after its children.
                    composer.endNode(true);
                } else {
                    // When skipping, no node is emitted and the earlier output for this group is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Grip grip2 = (Grip) subject;
                VideoBannerState videoBannerState = (VideoBannerState) extra;
                Function0 toolbarFirst = (Function0) primary;
                Function0 toolbarSecond = (Function0) secondary;
                Function0 toolbarThird = (Function0) tertiary;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The banner state from extra goes second, between the Grip and the three
                // Function0 slots; the caller's changed value is again replaced by a fixed flag.
                ToolUiComponents.Toolbar(grip2, videoBannerState, toolbarFirst, toolbarSecond, toolbarThird, composer2, ComposeRuntime.updateChangedFlags(65));
                return Unit.INSTANCE;
            default:
                ItemScopeHolder itemScopeHolder = (ItemScopeHolder) subject;
                InteractionSource interactionSource = (InteractionSource) primary;
                Grip grip3 = (Grip) secondary;
                ItemModifier itemModifier = (ItemModifier) tertiary;
                InputHandler inputHandler = (InputHandler) extra;
                ItemScopeHolder sharedScope = ItemScopeHolder.INSTANCE;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                itemScopeHolder.renderItem(interactionSource, grip3, itemModifier, inputHandler, composer3, ComposeRuntime.updateChangedFlags(114822145));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1 and takes no flags value. The slots are not filled in parameter order: the
     * action lands in primary, the state in secondary and the lambda in tertiary.
     */
    public ComposableContent(Grip grip, MutableState state, ComposableLambda content, ComposableBlock block, Function0 action) {
        this.variant = 1;
        this.subject = grip;
        this.secondary = state;
        this.tertiary = content;
        this.extra = block;
        this.primary = action;
    }

    public ComposableContent(Grip grip, VideoBannerState videoBannerState, Function0 primary, Function0 secondary, Function0 tertiary, int changedFlags) {
        this.variant = 2;
        this.subject = grip;
        this.extra = videoBannerState;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds variant 3 from the item scope, interaction source, Grip, modifier and input handler.
     */
    public ComposableContent(ItemScopeHolder itemScopeHolder, InteractionSource interactionSource, Grip grip, ItemModifier itemModifier, InputHandler inputHandler, int changedFlags) {
        this.variant = 3;
        ItemScopeHolder sharedScope = ItemScopeHolder.INSTANCE;
        this.subject = itemScopeHolder;
        this.primary = interactionSource;
        this.secondary = grip;
        this.tertiary = itemModifier;
        this.extra = inputHandler;
    }
}
