package app.resolutions

import android.util.Size
import androidx.camera.core.internal.utils.SizeUtil

/** The size that the extra-quality quirk adds (camera-video's 480p), under the name app.dispatch6.Dispatcher reads. */
object Resolutions {
    @JvmField
    val HIGH: Size = SizeUtil.RESOLUTION_480P
}
