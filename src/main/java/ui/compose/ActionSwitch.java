/*
 * One Function1 class serves four fixed singletons, each selected by its index, that act on
 * semantics receivers or sheet values; callers pick a behaviour by using FIRST, SECOND, THIRD or
 * FOURTH.
 */
package ui.compose;

import app.functional.AbstractLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reflect.PropertyRef;
import semantics.SemanticsReceiver;
import semantics.SemanticsKeys;
import semantics.SemanticsFunctions;
import semantics.SemanticsKey;

public final class ActionSwitch extends AbstractLambda implements Function1 {
   public static final ActionSwitch FIRST;
   public static final ActionSwitch FOURTH;
   public static final ActionSwitch SECOND;
   public static final ActionSwitch THIRD;
   public final int index;

   static {
      // All four share arity 1 and differ only in index, 0 to 3, which invoke switches on.
      ActionSwitch instance = new ActionSwitch(1, 0);
      FIRST = instance;
      instance = new ActionSwitch(1, 1);
      SECOND = instance;
      instance = new ActionSwitch(1, 2);
      THIRD = instance;
      instance = new ActionSwitch(1, 3);
      FOURTH = instance;
   }

   public ActionSwitch(int arity, int index) {
      super(arity);
      this.index = index;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.index) {
         case 0: {
            SemanticsFunctions.applySemantics((SemanticsReceiver)arg);
            return Unit.INSTANCE;
         }

         case 1: {
            // Accepts any SheetValue and answers true; the cast still throws ClassCastException
            // for other argument types.
            SheetValue value = (SheetValue)arg;
            return Boolean.TRUE;
         }

         case 2: {
            SemanticsReceiver receiver = (SemanticsReceiver)arg;
            PropertyRef[] properties = SemanticsFunctions.properties;
            SemanticsKey key = SemanticsKeys.markerKey;
            Unit unit = Unit.INSTANCE;
            // Marks the receiver with markerKey, storing Unit as the value and returning that same
            // Unit.
            receiver.set(key, unit);
            return unit;
         }

         default: {
            // Reached for index 3 and any other index; sets flagKey to true on the receiver
            // through the key itself.
            SemanticsReceiver receiver = (SemanticsReceiver)arg;
            PropertyRef[] properties = SemanticsFunctions.properties;
            SemanticsKey key = SemanticsKeys.flagKey;
            PropertyRef property = SemanticsFunctions.properties[5];
            key.setValue(receiver, Boolean.TRUE);
            return Unit.INSTANCE;
         }
      }
   }
}
