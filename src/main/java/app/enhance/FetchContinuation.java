/*
 * Carries the uri, JSON object, text, name, sort key and service of a paused
 * startUriTransformation call.
 */
package app.enhance;

import android.net.Uri;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.startUriTransformation.
 */
public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public int resumeState;
   public Comparable sortKey;
   public JSONObject json;
   public String text;
   public Uri uri;
   public PhotoEnhancer service;
   public String name;
   public final PhotoEnhancer outer;

   public FetchContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      // Re-entry passes five nulls and false; the method gets only this continuation as a real
      // argument, whose result now holds the resumed value and whose resumeState has its sign bit
      // set.
      return this.outer.startUriTransformation(null, null, null, null, null, false, this);
   }
}
