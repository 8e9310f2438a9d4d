package app.bitrate

import android.util.Range
import androidx.camera.video.internal.config.VideoConfigUtil

/** camera-video's bitrate scaling under the name the quality-adding provider (app.dispatch6.Dispatcher) calls. */
object BitrateScaler {
    @JvmStatic
    fun scale(
        baseBitrate: Int,
        actualBitDepth: Int,
        baseBitDepth: Int,
        actualFrameRate: Int,
        baseFrameRate: Int,
        actualWidth: Int,
        baseWidth: Int,
        actualHeight: Int,
        baseHeight: Int,
        clampedRange: Range<Int>
    ): Int = VideoConfigUtil.scaleAndClampBitrate(
        baseBitrate, actualBitDepth, baseBitDepth, actualFrameRate, baseFrameRate,
        actualWidth, baseWidth, actualHeight, baseHeight, clampedRange
    )
}
