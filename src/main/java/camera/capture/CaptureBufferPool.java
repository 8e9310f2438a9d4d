/*
 * Keeps a bounded deque of captured images, newest first, holding only images whose autofocus,
 * exposure and white balance have settled. An image that fails the check is closed immediately.
 * The deque, its lock and its size limit live in the inherited fields target, sink and mode. Every
 * failure is rethrown unchanged through sneakyThrow.
 */
package camera.capture;

import app.billing.SharedState;
import app.util.CapturedImage;
import app.util.ImageInfo;

import callbacks.PoolCallback;

import camerastate.AeState;
import camerastate.AfState;
import camerastate.AwbState;
import camerastate.CaptureMetadata;

import java.util.ArrayDeque;

import metadata.CameraImageInfo;

public final class CaptureBufferPool extends SharedState {
   public final void releaseIfFocused(CapturedImage image) {
      try {
         ImageInfo metadata = image.getImageInfo();
         // An image without CameraImageInfo metadata gets a null captureResult, so it fails the
         // check and is closed.
         CameraImageInfo x = metadata instanceof CameraImageInfo ? (CameraImageInfo) metadata : null;
         CaptureMetadata captureResult = x != null ? x.captureResult : null;

         // Only images whose capture states have settled are kept; all others are closed.
         boolean converged = captureResult != null
               && (captureResult.getAfState() == AfState.LOCKED_FOCUSED || captureResult.getAfState() == AfState.PASSIVE_FOCUSED)
               && captureResult.getAeState() == AeState.CONVERGED
               && captureResult.getAwbState() == AwbState.CONVERGED;

         if (!converged) {
            image.close();
            return;
         }

         Object evicted = null;
         synchronized (this.sink) {
            // If the deque already holds mode or more images, takeLast is called and its result is
            // kept for closing. For example, with mode 3 and three images held, one is taken
            // before the new image goes to the front.
            if (((ArrayDeque) this.target).size() >= this.mode) {
               evicted = this.takeLast();
            }

            ((ArrayDeque) this.target).addFirst(image);
         }

         // Evicted images are closed only after the lock is released.
         if (evicted != null) {
            ((CapturedImage) evicted).close();
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or unchecked, propagates unchanged. The throw keyword is only
         // there to satisfy Java's flow rules, because sneakyThrow never returns normally.
         throw sneakyThrow(thrown);
      }
   }

   public CaptureBufferPool(int capacity, PoolCallback callback) {
      super(capacity, callback);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is.
      throw (T) thrown;
   }
}
