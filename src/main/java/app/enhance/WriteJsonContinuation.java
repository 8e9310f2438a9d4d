/*
 * Stores the JSON object, name, id, file and service of a paused startEnhancement call.
 */
package app.enhance;

import java.io.File;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.startEnhancement.
 */
public final class WriteJsonContinuation extends ContinuationImpl {
   public Object result;
   public int resumeState;
   public JSONObject json;
   public String name;
   public String id;
   public PhotoEnhancer service;
   public File file;
   public final PhotoEnhancer outer;

   public WriteJsonContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      // Re-entry passes four nulls and false, leaving this object, with result and the
      // sign-flagged resumeState just set, as the only non-default argument.
      return this.outer.startEnhancement(null, null, null, null, false, this);
   }
}
