/*
 * Holds the saved host, key and uri, and the resume point, for a suspended
 * ZalriToViewModel.startTransformation call.
 */
package app.zalrito;

import android.net.Uri;

import suspend.ContinuationBase;

public final class ImageLoadContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final ZalriToViewModel owner;
   public ZalriToViewModel host;
   public String key;
   public Uri uri;

   public ImageLoadContinuation(ZalriToViewModel owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as being resumed
      this.label |= 0x80000000;
      // Nulls are passed for the first two arguments. This continuation is passed last, so the
      // call resumes from the saved label rather than starting over.
      return this.owner.startTransformation(null, null, this);
   }
}
