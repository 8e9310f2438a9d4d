/*
 * Draws a thumbnail button. An outer box sized from $buttonSize, with a composed modifier built
 * from $buttonText, holds either an image loaded from the $cropArgs uri or, when that string is
 * null, a placeholder square with the $adColor string resource centred in it. A small badge box
 * with an icon sits in the bottom-end corner. Each box is a layout node built by hand through the
 * composer: read the key hash, locals and modifier, start a reusable node, create or reuse it,
 * then run the setters. Groups and nodes close in the reverse order they open, so adding a child
 * must keep every start matched by an end.
 */
package app.banner;

import app.dispatch.AttributeMap;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;

import app.ui.compose.PanelContentLambda;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BoxMeasurePolicy;
import layout.ImageScaling;

import ui.Alignment2;
import ui.AlignmentCompanion;
import ui.BoxKt;
import ui.Modifier2;
import ui.ModifierCompanion;

import node.ComposeApplier;
import node.ComposeNodeHolder;
import node.ComposeSetter;
import node.ComposeSetterBlock;
import node.ComposeUiNodeSetters;

import platform.PointerInputs;

import app.util4.ComposeUtils;

import app.beforeafter.BeforeAfterKt;

import app.boost.coroutine.BoxComposables;

import paint.ColorConstants;
import paint.OutlineShape;

import boxlayout.BoxLayoutKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import boxlayout.SizeModifiers;

import theme.ColorTokens;

import clip.SizeModifierFactory;

import shape.CornerShapes;

import image.AsyncImages;

import app.style.SemanticsConfigurator;

import app.support.ComposeHelpers;

import app.encoding.AbstractEncoder;

import helper.ComposeLayoutHelper;

public final class ThumbnailContent implements Function2 {
    public final float $buttonSize;
    public final Function1 $buttonText;
    public final String $cropArgs;
    public final float $buttonTextSize;
    public final int $adColor;

    public ThumbnailContent(float buttonSize, Function1 buttonText, String cropArgs, float buttonTextSize, int adColor) {
        this.$buttonSize = buttonSize;
        this.$buttonText = buttonText;
        this.$cropArgs = cropArgs;
        this.$buttonTextSize = buttonTextSize;
        this.$adColor = adColor;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer2 composer = (Composer2) rawComposer;
        int intValue = ((Number) rawFlags).intValue();
        Alignment2 alignment2 = AlignmentCompanion.Center;
        // Drawing is skipped only when flag bit 1 is set, bit 0 is clear and the composer reports
        // that it may skip; in every other case the whole tree is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The outer box is 3 larger than the button in height and 12 larger in width; for
            // example, $buttonSize 48 gives 51 high by 60 wide.
            Modifier2 modifier2 = SizeModifiers.height(modifierCompanion, this.$buttonSize + 3);
            // f also sets the icon size inside the badge.
            float f = 12;
            Modifier2 modifier22 = SizeModifiers.width(modifier2, this.$buttonSize + f);
            PanelContentLambda panelContentLambda = new PanelContentLambda(11, this.$buttonText);
            Modifier2 modifier23 = BoxKt.composed(modifier22, PointerInputs.NONE, panelContentLambda);
            Alignment2 alignment22 = AlignmentCompanion.TopStart;
            BoxMeasurePolicy measurePolicy = BoxLayoutKt.boxPolicy(alignment22, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            AttributeMap attributeMap = composer.currentCompositionLocalMap();
            Modifier2 composed = BoxKt.materialize(composer, modifier23);
            ComposeNodeHolder.Companion.getClass();
            // This single node factory is reused for all three boxes.
            ComposeApplier applier = ComposeUiNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
            ComposeRuntime.set(composer, measurePolicy, setMeasurePolicy);
            ComposeSetter setAttributes = ComposeUiNodeSetters.setAttributes;
            ComposeRuntime.set(composer, attributeMap, setAttributes);
            ComposeSetter setHash = ComposeUiNodeSetters.setCompositeHash;
            ComposeRuntime.setKeyHash(composer, hashCode, setHash);
            ComposeSetterBlock setBlock = ComposeUiNodeSetters.nodeBlock;
            ComposeRuntime.applyBlock(composer, setBlock);
            ComposeSetter setModifier = ComposeUiNodeSetters.setModifier;
            ComposeRuntime.set(composer, composed, setModifier);
            OutlineShape tint = ColorConstants.RECTANGLE;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A non-null $cropArgs is parsed as a Uri and loaded, cropped, into a rounded square
            // of $buttonSize at the top start. No check is made that the string is a valid uri.
            if (this.$cropArgs != null) {
                composer.startReplaceGroup(591841405);
                Modifier2 modifier24 = boxScope.align(SizeModifierFactory.clip(SizeModifiers.size(modifierCompanion, this.$buttonSize), CornerShapes.ROUNDED), alignment22);
                AsyncImages.asyncImage(Uri.parse(this.$cropArgs), null, modifier24, ImageScaling.CROP, 0.0F, null, null, composer, 24624, 2024);
                // endGroup(false) closes the replace group; the image emits its own content
                // without a hand-built box here.
                composer.endGroup(false);
            } else {
                // Without an image, the text resource is shown on a placeholder background.
                composer.startReplaceGroup(592287123);
                // The placeholder uses the same size, rounding and top-start position as the
                // image, so the layout does not shift between the two branches.
                Modifier2 modifier25 = boxScope.align(BoxComposables.background(SizeModifierFactory.clip(SizeModifiers.size(modifierCompanion, this.$buttonSize), CornerShapes.ROUNDED), ColorTokens.PLACEHOLDER, tint), alignment22);
                // alignment2 is Center, so the text inside the placeholder is centred.
                BoxMeasurePolicy measurePolicy2 = BoxLayoutKt.boxPolicy(alignment2, false);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                AttributeMap attributeMap2 = composer.currentCompositionLocalMap();
                Modifier2 composed2 = BoxKt.materialize(composer, modifier25);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, measurePolicy2, setMeasurePolicy);
                ComposeRuntime.set(composer, attributeMap2, setAttributes);
                // The helper receives the same hash setter and node block that the outer box
                // applies in two separate calls.
                ComposeLayoutHelper.setKeyHashAndBlock(hashCode2, composer, setHash, composer, setBlock);
                ComposeRuntime.set(composer, composed2, setModifier);
                // $adColor is used here as a string resource id, which is looked up and shown as
                // the placeholder text.
                BeforeAfterKt.StyledText(ComposeHelpers.stringResource(this.$adColor, composer), null, 0L, AbstractEncoder.toPackedInt(15), null, 0L, null, new SemanticsConfigurator(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130550);
                // endGroup(true) pairs with the placeholder's startReusableNode, and
                // endGroup(false) then closes its replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // The badge box is a $buttonTextSize square with rounded corners in the badge colour,
            // pinned to the outer box's bottom end, with its content centred.
            Modifier2 modifier26 = boxScope.align(BoxComposables.background(SizeModifierFactory.clip(SizeModifiers.size(modifierCompanion, this.$buttonTextSize), CornerShapes.ROUNDED), ColorTokens.BADGE, tint), AlignmentCompanion.BottomEnd);
            BoxMeasurePolicy measurePolicy3 = BoxLayoutKt.boxPolicy(alignment2, false);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            AttributeMap attributeMap3 = composer.currentCompositionLocalMap();
            Modifier2 composed3 = BoxKt.materialize(composer, modifier26);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, measurePolicy3, setMeasurePolicy);
            ComposeRuntime.set(composer, attributeMap3, setAttributes);
            ComposeLayoutHelper.setKeyHashAndBlock(hashCode3, composer, setHash, composer, setBlock);
            ComposeRuntime.set(composer, composed3, setModifier);
            // The icon is f (12) square and painted from a drawable resource.
            BoxComposables.image(ComposeUtils.drawablePainter(tap.photo.boost.restoration.R.drawable.union, 0, composer), null, SizeModifiers.size(modifierCompanion, f), null, null, 0.0F, null, composer, 440, 120);
            // The first endGroup(true) closes the badge node, and the second closes the outer box
            // node opened at the start.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
