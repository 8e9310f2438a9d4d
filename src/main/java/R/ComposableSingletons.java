/*
 * Builds one shared ComposableLambda once, at class load, wrapping the do-nothing EmptyContent
 * body.
 */
package R;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
   public static final ComposableLambda lambda;

   static {
      EmptyContent content = EmptyContent.INSTANCE;
      lambda = new ComposableLambda(-1104060618, content, false);
   }
}
