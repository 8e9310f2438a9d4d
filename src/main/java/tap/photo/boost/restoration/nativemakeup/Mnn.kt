package tap.photo.boost.restoration.nativemakeup

import android.graphics.Bitmap

object Mnn {
  @JvmStatic
  external fun nativeCreateNetFromFile(modelName: String?): Long

  @JvmStatic
  external fun nativeCreateSession(netPtr: Long, forwardType: Int, numThread: Int, saveTensors: Array<String?>?, outputTensors: Array<String?>?): Long

  @JvmStatic
  external fun nativePreprocessToNCHW(srcBitmap: Bitmap, tensorPtr: Long, width: Int, height: Int): Boolean

  @JvmStatic
  external fun nativeGetSessionInput(netPtr: Long, sessionPtr: Long, name: String?): Long

  @JvmStatic
  external fun nativeGetSessionOutput(netPtr: Long, sessionPtr: Long, name: String?): Long

  @JvmStatic
  private external fun nativeRunSession(netPtr: Long, sessionPtr: Long): Int

  /**
   * Declared nullable, so callers must handle a null result.
   */
  @JvmStatic
  external fun nativeTensorGetDimensions(tensorPtr: Long): IntArray?

  @JvmStatic
  external fun nativeTensorGetData(tensorPtr: Long, dest: FloatArray?): Int

  /**
   * Discards the Int returned by nativeRunSession, so callers see no status from the run.
   */
  fun runSession(netPtr: Long, sessionPtr: Long) {
    nativeRunSession(netPtr, sessionPtr)
  }
}
