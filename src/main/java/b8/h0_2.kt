// Media3's MediaItem factory under the shrunk name the tree calls.
package b8

import android.net.Uri
import androidx.media3.common.MediaItem

object h0_2 {
    /** MediaItem.fromUri */
    @JvmStatic
    fun a(uri: Uri): MediaItem = MediaItem.fromUri(uri)
}
