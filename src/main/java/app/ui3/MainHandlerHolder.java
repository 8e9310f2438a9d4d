/*
 * Holds one lazily made main-looper Handler; NONE mode means first access takes no lock.
 */
package app.ui3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class MainHandlerHolder {
   public static final Object mainHandlerLazy;

   static {
      mainHandlerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);
   }
}
