/*
 * Keeps the file, JSON object, name and service of a paused finishDownload call.
 */
package app.enhance;

import java.io.File;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.finishDownload.
 */
public final class ReadJsonContinuation extends ContinuationImpl {
   public Object result;
   public int resumeState;
   public JSONObject json;
   public String name;
   public PhotoEnhancer service;
   public File file;
   public final PhotoEnhancer outer;

   public ReadJsonContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // Setting bit 31 makes resumeState negative, e.g. 2 becomes 0x80000002, before
      // finishDownload on outer is called again with three nulls and this.
      this.resumeState |= 0x80000000;
      return this.outer.finishDownload(null, null, null, this);
   }
}
