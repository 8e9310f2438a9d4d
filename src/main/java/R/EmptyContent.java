/*
 * Singleton four-argument composable body that renders nothing. It casts its column scope, dialog
 * state and composer, unboxes the changed flags and returns Unit. ComposableSingletons wraps
 * INSTANCE as a shared lambda.
 */
package R;

import app.functional.AbstractLambda;

import functions.arity.QuadArgFunction;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;

import navigation.DialogState;

import androidx.compose.runtime.Composer;

public final class EmptyContent extends AbstractLambda implements QuadArgFunction {
   /**
    * Arity 4 matches the four parameters of apply4.
    */
   public static final EmptyContent INSTANCE = new EmptyContent(4);

   @Override
   public Object apply4(Object scope, Object entry, Object composer, Object changed) {
      // The casts and the unboxing only check the argument types; none of their results is used.
      ColumnScope columnScope = (ColumnScope)scope;
      DialogState dialogState = (DialogState)entry;
      Composer currentComposer = (Composer)composer;
      ((Number)changed).intValue();
      return Unit.INSTANCE;
   }

   public EmptyContent(int arity) {
      super(arity);
   }
}
