/*
 * Composable body of a text field's inner layout. It derives a minimum-width, height-limited base
 * modifier, remembers a controller callback, works out which selection offset the scroll modifier
 * receives, transforms the text for display and picks a vertical or horizontal scroll modifier
 * from the scroll state's orientation. These pieces are chained with the stored modifiers, wrapped
 * for bring-into-view with the insets, and handed to a layout together with a remembered inner
 * content lambda. The scroll state's previousSelection is read and then overwritten on every
 * executed pass, so consecutive compositions compare against each other.
 */
package app.flow2;

import app.wellevex.LambdaDispatcher;
import app.callbacks.ControllerCallback;
import app.core.IllegalEnumException;
import androidx.compose.ui.unit.Density;
import app.density.Dp;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import app.flow.BringIntoViewRequesterImpl;
import app.flow.FlowHelper;
import app.gesture.Paint2;
import app.graphics.SizeModifierFactory;
import app.input.InputOptions;
import app.input.PromptText;
import app.input.TextTransformation;
import androidx.compose.ui.text.input.TransformedText;
import app.lambda.ComposableLambdas;
import app.layout.SizeModifiers;
import app.modifier.ComposedModifiers;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import app.pointer.PointerInputHolder;
import app.pointer.PointerInputs;
import app.text.ColorValue;
import app.text.TextRanges;
import androidx.compose.ui.text.TextStyle;
import app.ui.purchase2.DialogContentLambda;
import app.work2.CoreLayouts;
import app.work2.SelectionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
   public final SelectionController state;
   /**
    * Despite its name this holds the TextStyle fed to both the HeightLimitFactory and the
    * LambdaDispatcher below.
    */
   public final TextStyle modifier;
   public final int startIndex;
   public final int endIndex;
   public final OptionState scrollState;
   public final PromptText textRange;
   public final TextTransformation textLayout;
   public final Modifier2 leadingModifier;
   public final Modifier2 trailingModifier;
   public final Modifier2 startModifier;
   public final Modifier2 endModifier;
   public final BringIntoViewRequesterImpl insets;
   public final SelectionListener colors;
   public final boolean singleLine;
   public final Function1 onValueChange;
   public final InputOptions paragraphStyle;
   public final Density density;

   public TextFieldContent(SelectionController state, TextStyle modifier, int startIndex, int endIndex, OptionState scrollState, PromptText textRange, TextTransformation textLayout, Modifier2 leadingModifier, Modifier2 trailingModifier, Modifier2 startModifier, Modifier2 endModifier, BringIntoViewRequesterImpl insets, SelectionListener colors, boolean singleLine, Function1 onValueChange, InputOptions paragraphStyle, Density density) {
      this.state = state;
      this.modifier = modifier;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.scrollState = scrollState;
      this.textRange = textRange;
      this.textLayout = textLayout;
      this.leadingModifier = leadingModifier;
      this.trailingModifier = trailingModifier;
      this.startModifier = startModifier;
      this.endModifier = endModifier;
      this.insets = insets;
      this.colors = colors;
      this.singleLine = singleLine;
      this.onValueChange = onValueChange;
      this.paragraphStyle = paragraphStyle;
      this.density = density;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer2 composer = (Composer2)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         SelectionController state = this.state;
         float minWidth = ((Dp)state.minSize.getValue()).value;
         // The width minimum is read from the controller's minSize state, tying this body to that
         // state; NaN is passed for the height.
         Modifier2 sized = SizeModifiers.minSize(ModifierCompanion.INSTANCE, minWidth, Float.NaN);
         PointerInputHolder inspector = PointerInputs.NONE;
         int endIndex = this.endIndex;
         TextStyle style = this.modifier;
         Modifier2 limited = ComposedModifiers.composed(sized, inspector, new HeightLimitFactory(this.startIndex, endIndex, style));
         boolean stateChanged = composer.changedInstance(state);
         Object remembered = composer.rememberedValue();
         // The callback is rebuilt only when the controller instance changes or nothing is
         // remembered yet.
         if (stateChanged || remembered == ComposerEmpty.EMPTY) {
            remembered = new ControllerCallback(state, 21);
            composer.updateRememberedValue(remembered);
         }

         Function0 callback = (Function0)remembered;
         OptionState scrollState = this.scrollState;
         Paint2 orientation = (Paint2)scrollState.orientationState.getValue();
         PromptText textRange = this.textRange;
         long selection = textRange.selection;
         int noOffset = TextRanges.ZERO;
         // Pick the selection edge that changed since the previous composition.
         int offset = (int)(selection >> 32);
         long previous = scrollState.previousSelection;
         // Example: previous halves (2, 5) and selection (2, 7): the high halves match and the low
         // ones differ, so offset is 7; with selection (2, 5) both match and the offset falls back
         // to TextRanges.endOf(selection).
         if (offset == (int)(previous >> 32)) {
            offset = (int)(selection & 4294967295L);
            if (offset == (int)(previous & 4294967295L)) {
               offset = TextRanges.endOf(selection);
            }
         }

         // Stored only after the comparison so the next pass sees this composition's selection;
         // writing it first would make both halves match every time.
         scrollState.previousSelection = textRange.selection;
         ColorValue text = textRange.text;
         TransformedText transformed = TransformHelpers.transform(this.textLayout, text);
         int ordinal = orientation.ordinal();
         Modifier2 scroll;
         if (ordinal != 0) {
            if (ordinal != 1) {
               // Only ordinals 0 and 1 are handled; any other orientation throws.
               throw new IllegalEnumException(0);
            }

            // Both scroll modifiers receive the same state, offset, transformed text and callback;
            // only the axis class differs.
            scroll = new HorizontalScrollModifier(scrollState, offset, transformed, callback);
         } else {
            scroll = new VerticalScrollModifier(scrollState, offset, transformed, callback);
         }

         // Chain order: layered height-limited base, scroll, leading and trailing modifiers, then
         // the style-driven composed step, start and end modifiers, and finally bring-into-view
         // with the insets. The content lambda is remembered under a fixed key and receives
         // colors, controller, singleLine, onValueChange, the prompt text, paragraph style,
         // density and endIndex.
         CoreLayouts.layout(FlowHelper.bringIntoView(ComposedModifiers.composed(SizeModifierFactory.withLayer(limited).then(scroll).then(this.leadingModifier).then(this.trailingModifier), inspector, new LambdaDispatcher(style, 1)).then(this.startModifier).then(this.endModifier), this.insets),
               ComposableLambdas.rememberLambda(1412697320, new DialogContentLambda(this.colors, state, this.singleLine, this.onValueChange, textRange, this.paragraphStyle, this.density, endIndex), composer), composer, 48);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
