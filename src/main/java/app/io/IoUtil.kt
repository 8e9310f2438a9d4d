// OkHttp's quiet close under the name TaggedFunction0's frame-reading branch calls.
package app.io

import java.io.Closeable
import okhttp3.internal.closeQuietly

object IoUtil {
    /** Closes [closeable], ignoring what the close throws (OkHttp's closeQuietly). */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}
