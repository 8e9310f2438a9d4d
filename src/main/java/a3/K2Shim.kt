package a3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.home.compose.SuspendEffect
import app.home.model.PhotoSource
import gallery.GalleryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Stand-in for part kita's a3/k2_2.kt (R8-merged suspend lambda, still out of the build) with the one
 * kind home's HomeScreen builds: kind 18, the media-filter effect (the tree's applyMediaFilter body).
 * This file goes once a3/k2_2.kt comes into the build (one file a class).
 */
class k2_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    /** Applies the filter in [receiver] to the gallery in [third]; the flag in [fourth] skips exactly one run. */
    override suspend fun run(scope: CoroutineScope) {
        check(kind == 18) { "a3.k2_2 kind $kind is part kita's" }
        val gallery = third as GalleryViewModel
        val appContext = first as Context?
        @Suppress("UNCHECKED_CAST")
        val filter = receiver as i1_2<PhotoSource?>
        @Suppress("UNCHECKED_CAST")
        val skipNext = fourth as i1_2<Boolean>
        // The flag is cleared as it is read, so only the next run is skipped.
        if (skipNext.value) {
            skipNext.value = false
            return
        }
        val videos = filter.value == PhotoSource.VIDEOS
        // The split media permissions exist from API 33 on: videos chosen, images readable, videos not -> ask.
        if (videos && Build.VERSION.SDK_INT >= 33 && granted(appContext, "android.permission.READ_MEDIA_IMAGES") &&
            !granted(appContext, "android.permission.READ_MEDIA_VIDEO")
        ) {
            (second as ff.b_2).a()
        }
        // Only a change in the video setting resets the album to "Recents" and reloads (the old observer dropped
        // first); either way the pages are refreshed after a short wait.
        if (gallery.showVideos.value != videos) {
            gallery.albumName.value = "Recents"
            gallery.showVideos.value = videos
            gallery.mediaObserver?.let { gallery.application.contentResolver.unregisterContentObserver(it) }
            gallery.mediaObserver = null
            gallery.reloadMedia()
        }
        delay(150L)
        gallery.refresh(false)
    }

    private fun granted(context: Context?, permission: String) =
        context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
