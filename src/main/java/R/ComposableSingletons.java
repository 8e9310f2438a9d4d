package R;

import composable.ComposableLambda;

public abstract class ComposableSingletons {
   public static final ComposableLambda lambda;

   static {
      EmptyContent content = EmptyContent.INSTANCE;
      // Built once when the class loads and shared by all users.
      lambda = new ComposableLambda(-1104060618, content, false);
   }
}
