/*
 * One Function3 whose classId selects among six composable bodies. Branch 0 appends a draw
 * modifier built from the current selection background color; branch 1 draws a full-width padded
 * bar in a swatch color; branches 2 and 3 render material content for a scope; branch 4 renders a
 * material surface with null and zero arguments; any other id returns an animation spec chosen
 * from the input-phase transition. Branches 0 and default run inside a replace group and return a
 * value, the others return Unit.
 */
package app.flow2;

import app.home.loader.AnimationOptions;
import app.home.loader.AnimationSpecKt;
import app.animation.Easings;
import app.animation.StateTransition;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import app.dispatch.DispatchFunction;
import androidx.compose.animation.core.Easing;
import app.boost.coroutine.BoxComposables;
import app.graphics.SizeModifierFactory;
import app.layout.BoxLayoutKt;
import app.layout.ColumnSpacing;
import app.layout.SizeModifiers;
import app.material.ContentState;
import app.material.InputPhase;
import app.material.MaterialContent;
import app.material.MaterialSurface;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import app.shape.ColorConstants;
import app.theme.Dimensions;
import app.theme.Swatch;
import app.work2.SelectionColors;
import app.work2.SelectionColorsLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableFactory implements Function3 {
   /**
    * Fixed at construction; 0 to 4 pick explicit branches and every other value reaches the
    * default branch.
    */
   public final int classId;

   public ComposableFactory(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object first, Object composerArg, Object changedArg) {
      switch (this.classId) {
         case 0: {
            Modifier2 modifier = (Modifier2)first;
            Composer2 composer = (Composer2)composerArg;
            ((Integer)changedArg).getClass();
            composer.startReplaceGroup(-2126899193);
            long color = ((SelectionColors)composer.consume(SelectionColorsLocal.LOCAL)).backgroundColor;
            // The draw function is remembered and rebuilt only when the color changes or the slot
            // is still empty, so an unchanged color keeps the same function instance across
            // recompositions.
            boolean colorChanged = composer.changedLong(color);
            Object remembered = composer.rememberedValue();
            if (colorChanged || remembered == ComposerEmpty.EMPTY) {
               remembered = new DispatchFunction(color, 1);
               composer.updateRememberedValue(remembered);
            }

            Function1 draw = (Function1)remembered;
            Modifier2 result = modifier.then(SizeModifierFactory.drawWith(ModifierCompanion.INSTANCE, draw));
            composer.end(false);
            return result;
         }
         case 1: {
            Swatch swatch = (Swatch)first;
            Composer2 composer = (Composer2)composerArg;
            int changed = (Integer)changedArg;
            // With no bits under mask 6 the caller gave no change info, so the swatch is compared
            // here and 4 (changed) or 2 (same) is ORed in.
            if ((changed & 6) == 0) {
               changed |= composer.changed(swatch) ? 4 : 2;
            }

            // Mask 19 covers the values 1, 2 and 16; only when they read exactly 18 may the body
            // be skipped. Example: changed 18 skips, while 20 masks to 16 and runs.
            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               BoxLayoutKt.box(BoxComposables.background(SizeModifiers.height(SizeModifiers.fillWidth(ColumnSpacing.padding(ModifierCompanion.INSTANCE, 0.0F, Dimensions.VERTICAL_PADDING, 1), 1.0F), Dimensions.HEIGHT), swatch.color, ColorConstants.DEFAULT_SHAPE), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ContentState scope = (ContentState)first;
            Composer2 composer = (Composer2)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               // The values under mask 14 carry the scope's change state on to the render call.
               MaterialContent.render(scope, null, null, composer, changed & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            ContentState scope = (ContentState)first;
            Composer2 composer = (Composer2)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               MaterialContent.render(scope, null, null, composer, changed & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            // Only a null receiver is accepted here.
            if (first != null) {
               throw new ClassCastException();
            }

            Composer2 composer = (Composer2)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 6) == 0) {
               // The value 8 selects how null is compared: changed when it is clear,
               // changedInstance when it is set.
               changed |= ((changed & 8) == 0 ? composer.changed(null) : composer.changedInstance(null)) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               MaterialSurface.render(null, null, 0L, 0L, 0L, 0.0F, composer, changed & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            StateTransition transition = (StateTransition)first;
            Composer2 composer = (Composer2)composerArg;
            ((Integer)changedArg).getClass();
            composer.startReplaceGroup(1849239065);
            InputPhase focused = InputPhase.Focused;
            InputPhase unfocusedEmpty = InputPhase.UnfocusedEmpty;
            Object spec;
            // Focused to UnfocusedEmpty gets a tween with 67, 0 and standard easing;
            // UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty get
            // AnimationOptions(83, 67, standard); every other transition falls back to a spring
            // spec.
            if (transition.matches(focused, unfocusedEmpty)) {
               spec = AnimationSpecKt.tween(67, 0, Easings.STANDARD, 2);
            } else if (!transition.matches(unfocusedEmpty, focused) && !transition.matches(InputPhase.UnfocusedNotEmpty, unfocusedEmpty)) {
               spec = AnimationSpecKt.spring(0.0F, 0.0F, null, 7);
            } else {
               Easing easing = Easings.STANDARD;
               spec = new AnimationOptions(83, 67, easing);
            }

            // The group opened above is closed before returning, on every path.
            composer.end(false);
            return spec;
         }
      }
   }
}
