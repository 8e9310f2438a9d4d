package app.ui3;

import lazyutil.LazyKt;
import lazyutil.LazyMode;

public abstract class MainHandlerHolder {
   public static final Object mainHandlerLazy;

   static {
      // The handler is created on first access, not when the class loads.
      mainHandlerLazy = LazyKt.lazy(LazyMode.NONE, MainHandlerFactory.INSTANCE);
   }
}
