/*
 * Saves the file, strings, flag and interim values of a paused uploadFile call; it has no service
 * field, only the final outer reference fixed at construction. invokeSuspend puts the resumed
 * value in result, flags resumeState and re-enters uploadFile with six nulls, false and itself.
 */
package app.enhance;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.uploadFile.
 */
public final class ExtractContinuation extends ContinuationImpl {
   public Object data;
   public Object result;
   public Object value;
   public File file;
   public String name;
   public String path;
   public String type;
   public String label;
   public boolean flag;
   public int resumeState;
   public final PhotoEnhancer outer;

   public ExtractContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.uploadFile(null, null, null, null, null, null, false, this);
   }
}
