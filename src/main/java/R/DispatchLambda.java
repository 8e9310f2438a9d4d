/*
 * Packs the arguments of one of three composable calls into a single two-argument function that
 * Compose can re-run. The three targets are AppUtils.DropdownField and two calls in the
 * androidx.compose.animation package. Each constructor fixes kind and fills the shared arg slots
 * and the handler in its own layout. invoke switches on kind, casts each slot back to the type its
 * constructor stored there, and forwards the values with the Composer and the derived flags. A new
 * variant needs its own kind value, a constructor and a matching case.
 */
package R;

import app.common.AppUtils;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.Modifier;

import app.functional.AbstractLambda;

import androidx.compose.runtime.internal.ComposableLambda;

import effects.ToolConfig;
import effects.ToolType;

import functions.FunctionType;

import graphics.ShapeProvider;

import items.ItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnScope;

import navigation.DialogState;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import selection.SelectionState;

public final class DispatchLambda extends AbstractLambda implements Function2 {
   /**
    * The arg0 to arg4 slots are untyped, and what each one holds depends on kind; the constructors
    * show which value sits where.
    */
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   /**
    * The caller's change flags, stored here and ORed with the low bit (value 1) before each call.
    */
   public final int flags;
   /**
    * Set to 0, 1 or 2 by the constructor that was used, and selects the branch taken in invoke.
    */
   public final int kind;
   public final Object arg4;
   public final Object arg0;
   /**
    * Holds the dismiss callback for kind 0 and the content lambda for kinds 1 and 2.
    */
   public final FunctionType handler;

   public DispatchLambda(ColumnScope scope, DialogState entry, SelectionState selection, ShapeProvider shape, Function1 onSelect, Function1 onDismiss, int flags) {
      super(2);
      this.kind = 0;
      this.arg0 = scope;
      this.arg1 = entry;
      this.arg2 = selection;
      this.arg3 = shape;
      this.arg4 = onSelect;
      this.handler = onDismiss;
      this.flags = flags;
   }

   /**
    * In this layout the slots are not in parameter order: selector goes to arg4, layoutModifier to
    * arg2 and keySelector to arg3. Case 1 reads them back from those same slots.
    */
   public DispatchLambda(ItemState itemState, Modifier modifier, Function1 selector, LayoutModifier layoutModifier, Function1 keySelector, ComposableLambda content, int flags) {
      super(2);
      this.kind = 1;
      this.arg0 = itemState;
      this.arg1 = modifier;
      this.arg4 = selector;
      this.arg2 = layoutModifier;
      this.arg3 = keySelector;
      this.handler = content;
      this.flags = flags;
   }

   public DispatchLambda(ItemState itemState, Function1 visibility, Modifier modifier, ToolType toolType, ToolConfig toolConfig, ComposableLambda content, int flags) {
      super(2);
      this.kind = 2;
      this.arg0 = itemState;
      this.arg1 = visibility;
      this.arg2 = modifier;
      this.arg3 = toolType;
      this.arg4 = toolConfig;
      this.handler = content;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // Only the stored flags feed the conversion. The unboxed incoming changed value is not
         // used.
         int dropdownChanged = ComposeUtils.computeChangedFlags(this.flags | 1);
         AppUtils.DropdownField((ColumnScope)this.arg0, (DialogState)this.arg1, (SelectionState)this.arg2, (ShapeProvider)this.arg3, (Function1)this.arg4, (Function1)this.handler, composer, dropdownChanged);
         return Unit.INSTANCE;
      case 1:
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int contentChanged = ComposeUtils.computeChangedFlags(this.flags | 1);
         androidx.compose.animation.a_2.a((ItemState)this.arg0, (Modifier)this.arg1, (Function1)this.arg4, (LayoutModifier)this.arg2, (Function1)this.arg3, (ComposableLambda)this.handler, composer, contentChanged);
         return Unit.INSTANCE;
      // No check is made here, so any kind other than 0 or 1 lands in this branch. Only the three
      // constructors set kind, so in practice only kind 2 reaches it.
      default:
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int visibilityChanged = ComposeUtils.computeChangedFlags(this.flags | 1);
         androidx.compose.animation.b_2.d((ItemState)this.arg0, (Function1)this.arg1, (Modifier)this.arg2, (ToolType)this.arg3, (ToolConfig)this.arg4, (ComposableLambda)this.handler, composer, visibilityChanged);
         return Unit.INSTANCE;
      }
   }
}
