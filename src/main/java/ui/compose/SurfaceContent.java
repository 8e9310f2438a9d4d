/*
 * Captured arguments for re-invoking the sheet composable: it holds the dismiss callback,
 * modifier, sheet state, elevation, text style, colours, border and slot lambdas, and on each
 * invoke passes them unchanged to SheetComposables.sheet with the supplied composer. It keeps no
 * state between calls apart from these final fields.
 */
package ui.compose;

import androidx.compose.ui.Modifier;
import app.functional.AbstractLambda;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class SurfaceContent extends AbstractLambda implements Function2 {
   public final Function0 onDismiss;
   public final Modifier modifier;
   public final SheetState shape;
   public final float elevation;
   public final TextStyle textStyle;
   public final long containerColor;
   public final long contentColor;
   public final float borderWidth;
   public final long borderColor;
   public final ComposableLambda shadow;
   public final SheetInsets content;
   public final SheetProperties interaction;
   public final ComposableLambda windowInsets;
   /**
    * Flags passed on after the low bit is forced on.
    */
   public final int flags;

   public SurfaceContent(Function0 onDismiss, Modifier modifier, SheetState shape, float elevation, TextStyle textStyle, long containerColor, long contentColor, float borderWidth, long borderColor, ComposableLambda shadow, SheetInsets content, SheetProperties interaction, ComposableLambda windowInsets, int flags) {
      super(2);
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.shape = shape;
      this.elevation = elevation;
      this.textStyle = textStyle;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.borderWidth = borderWidth;
      this.borderColor = borderColor;
      this.shadow = shadow;
      this.content = content;
      this.interaction = interaction;
      this.windowInsets = windowInsets;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Number)changed).intValue();
      // ORing 1 forces the lowest bit: stored flags 0 give 1, 6 give 7, and 1 stays 1, before the
      // result goes through updateChangedFlags.
      int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
      Function0 dismiss = this.onDismiss;
      Modifier currentModifier = this.modifier;
      SheetState currentShape = this.shape;
      float currentElevation = this.elevation;
      TextStyle currentTextStyle = this.textStyle;
      long currentContainerColor = this.containerColor;
      long currentContentColor = this.contentColor;
      float currentBorderWidth = this.borderWidth;
      // Arguments keep the constructor's order, with the composer and updated flags appended last.
      SheetComposables.sheet(dismiss, currentModifier, currentShape, currentElevation, currentTextStyle, currentContainerColor, currentContentColor, currentBorderWidth, this.borderColor, this.shadow, this.content, this.interaction, this.windowInsets, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
