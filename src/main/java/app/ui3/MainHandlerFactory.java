/*
 * Zero-argument function that builds a new Handler on the main looper each time it is invoked;
 * INSTANCE is the shared instance.
 */
package app.ui3;

import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory extends Lambda implements Function0 {
   public static final MainHandlerFactory INSTANCE = new MainHandlerFactory(0);

   public MainHandlerFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return new Handler(Looper.getMainLooper());
   }
}
