/*
 * Captured arguments for re-invoking the animated sheet layout: besides the sheet's styling and
 * slots it keeps an Animatable and a CoroutineScope, and on invoke it forwards all of them to
 * SheetComposables.sheetLayout with the current composer. Nothing is mutated after construction.
 */
package ui.compose;

import androidx.compose.ui.Modifier;
import app.functional.AbstractLambda;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class SurfaceLayout extends AbstractLambda implements Function2 {
   /**
    * Passed as the first argument to sheetLayout, followed by scope and the two callbacks.
    */
   public final Animatable layout;

   public final CoroutineScope scope;
   public final Function0 onDismiss;
   public final Function1 onChange;
   public final Modifier modifier;
   public final SheetState shape;
   public final float elevation;
   public final TextStyle textStyle;
   public final long containerColor;
   public final long contentColor;
   public final float borderWidth;
   public final ComposableLambda shadow;
   /**
    * Stored as AbstractLambda but handed back as a Function2 when invoked.
    */
   public final AbstractLambda content;
   public final ComposableLambda windowInsets;

   // The trailing flags argument is not stored; fixed changed flags are used instead.
   public SurfaceLayout(Animatable layout, CoroutineScope scope, Function0 onDismiss, Function1 onChange, Modifier modifier, SheetState shape, float elevation, TextStyle textStyle, long containerColor, long contentColor, float borderWidth, ComposableLambda shadow, Function2 content, ComposableLambda windowInsets, int flags) {
      super(2);
      this.layout = layout;
      this.scope = scope;
      this.onDismiss = onDismiss;
      this.onChange = onChange;
      this.modifier = modifier;
      this.shape = shape;
      this.elevation = elevation;
      this.textStyle = textStyle;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.borderWidth = borderWidth;
      this.shadow = shadow;
      // The content must extend AbstractLambda, otherwise construction fails with
      // ClassCastException.
      this.content = (AbstractLambda)content;
      this.windowInsets = windowInsets;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Number)changed).intValue();
      // The same constant goes in on every call, so the updated flags never depend on the caller's
      // changed value.
      int updatedFlags = ComposeUtils.updateChangedFlags(71);
      AbstractLambda currentContent = this.content;
      ComposableLambda currentInsets = this.windowInsets;
      CoroutineScope currentScope = scope;
      float currentBorderWidth = borderWidth;
      ComposableLambda currentShadow = shadow;
      // Casting back to Function2 succeeds because the object arrived as a Function2 in the
      // constructor.
      SheetComposables.sheetLayout(layout, currentScope, onDismiss, onChange, modifier, shape, elevation, textStyle, containerColor, contentColor, currentBorderWidth, currentShadow, (Function2)currentContent, currentInsets, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
