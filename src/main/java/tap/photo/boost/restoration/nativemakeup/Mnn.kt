/*
 * Exposes native model calls as JVM static functions on one object, each forwarding to MnnStandIn.
 * Net, session and tensor handles travel between the calls as Long values, so a caller creates a
 * net, then a session, then gets its tensors from them.
 */
package tap.photo.boost.restoration.nativemakeup

import android.graphics.Bitmap

object Mnn {
  @JvmStatic
  fun nativeCreateNetFromFile(modelName: String?): Long = MnnStandIn.nativeCreateNetFromFile(modelName)

  @JvmStatic
  fun nativeCreateSession(netPtr: Long, forwardType: Int, numThread: Int, saveTensors: Array<String?>?, outputTensors: Array<String?>?): Long = MnnStandIn.nativeCreateSession(netPtr)

  @JvmStatic
  fun nativePreprocessToNCHW(srcBitmap: Bitmap, tensorPtr: Long, width: Int, height: Int): Boolean = MnnStandIn.nativePreprocessToNCHW(srcBitmap, tensorPtr, width, height)

  @JvmStatic
  fun nativeGetSessionInput(netPtr: Long, sessionPtr: Long, name: String?): Long = MnnStandIn.nativeGetSessionInput(sessionPtr)

  @JvmStatic
  fun nativeGetSessionOutput(netPtr: Long, sessionPtr: Long, name: String?): Long = MnnStandIn.nativeGetSessionOutput(sessionPtr)

  @JvmStatic
  private fun nativeRunSession(netPtr: Long, sessionPtr: Long): Int = MnnStandIn.nativeRunSession(sessionPtr)

  @JvmStatic
  fun nativeTensorGetDimensions(tensorPtr: Long): IntArray? = MnnStandIn.nativeTensorGetDimensions(tensorPtr)

  @JvmStatic
  fun nativeTensorGetData(tensorPtr: Long, dest: FloatArray?): Int = MnnStandIn.nativeTensorGetData(tensorPtr, dest)

  /**
   * This is the public way to run a session, because nativeRunSession is private; its Int result
   * is dropped, so callers get no status back.
   */
  fun runSession(netPtr: Long, sessionPtr: Long) {
    nativeRunSession(netPtr, sessionPtr)
  }
}
