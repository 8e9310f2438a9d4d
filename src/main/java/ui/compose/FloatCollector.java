/*
 * Suspend lambda that takes a scope and a number and hands the number, as a Float, to a stored
 * callback; it completes at once without suspending.
 */
package ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import functions.arity.TripleArgFunction;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class FloatCollector extends SuspendLambda implements TripleArgFunction {
   public final Function1 callback;

   public float value;

   public FloatCollector(Function1 callback, Continuation2 continuation) {
      super(3, continuation);
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scope, Object progress, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      float floatValue = ((Number)progress).floatValue();
      // Each call builds a fresh collector bound to the given continuation, so value belongs to
      // that call and concurrent calls do not share it.
      FloatCollector collector = new FloatCollector(this.callback, (Continuation2)continuation);
      collector.value = floatValue;
      return collector.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the callback runs.
      ResultKt.throwOnFailure(result);
      float current = this.value;
      Float boxed = current;
      this.callback.invoke(boxed);
      return Unit.INSTANCE;
   }
}
