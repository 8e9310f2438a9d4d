package app.ranges

import android.util.Range
import androidx.camera.video.VideoSpec

/** camera-video's "any bitrate" range, used when no encoder info is found, under the name app.dispatch6.Dispatcher reads. */
object ColorValue {
    @JvmField
    val DEFAULT_RANGE: Range<Int> = VideoSpec.BITRATE_RANGE_AUTO
}
