/*
 * Outer composable that hands a fully configured text field body to a decoration lambda. Each
 * executed pass builds a TextFieldContent from every stored field, passes it to rememberLambda
 * under a fixed key, and invokes contentHolder with the result, the composer and change flags;
 * when the composer may skip, nothing is rebuilt.
 */
package app.flow2;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import app.flow.BringIntoViewRequesterImpl;
import app.input.InputOptions;
import app.input.PromptText;
import app.input.TextTransformation;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambda.ComposableLambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.work2.SelectionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedTextFieldContent implements Function2 {
   /**
    * The only collaborator invoked directly; every other field is forwarded untouched to
    * TextFieldContent.
    */
   public final ComposableLambda contentHolder;
   public final SelectionController state;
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

   public WrappedTextFieldContent(ComposableLambda contentHolder, SelectionController state, TextStyle modifier, int startIndex, int endIndex, OptionState scrollState, PromptText textRange, TextTransformation textLayout, Modifier2 leadingModifier, Modifier2 trailingModifier, Modifier2 startModifier, Modifier2 endModifier, BringIntoViewRequesterImpl insets, SelectionListener colors, boolean singleLine, Function1 onValueChange, InputOptions paragraphStyle, Density density) {
      this.contentHolder = contentHolder;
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
      // Runs unless the low two bits of changed equal 2, the same rule TextFieldContent applies to
      // its own body.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // A new TextFieldContent is created on each executed pass and given to rememberLambda
         // with the fixed key -44346382 and the composer.
         ComposableLambda content = ComposableLambdas.rememberLambda(-44346382, new TextFieldContent(this.state, this.modifier, this.startIndex, this.endIndex, this.scrollState, this.textRange, this.textLayout, this.leadingModifier, this.trailingModifier, this.startModifier, this.endModifier, this.insets, this.colors, this.singleLine, this.onValueChange, this.paragraphStyle, this.density), composer);
         // 6 sets both values under mask 6, which in the composable bodies of ComposableFactory
         // means the parameter's change state is already supplied, so no comparison is made there.
         Integer flags = 6;
         this.contentHolder.invoke(content, composer, flags);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
