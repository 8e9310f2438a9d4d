package app.home2

import android.net.Uri
import app.home.HomeViewModel
import app.mescreen.OnClickContent
import oq.CoroutineScope

/**
 * A generation of the Me tab opened (kind 10): its preview, as an already saved result (the image
 * preview for a photo, the video preview for a video).
 */
class OpenMeContent(
    private val event: OnClickContent,
    private val scope: CoroutineScope,
    private val homeScreen: HomeScreen,
    private val homeViewModel: HomeViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val item = event.item
        val result = Uri.encode(item.resultUri.toString())
        val route = if (event.isVideo) {
            "VideoPreviewDestination?videoUri=$result&imageUri=${Uri.encode(item.originalUri.toString())}"
        } else {
            "ImagePreviewDestination?originalImageUri=${Uri.encode(item.originalUri.toString())}&savedImageContentUri=$result" +
                "&showAd=false&show_saved_badge=true&already_saved=true"
        }
        homeScreen.homeDirections.navigationChannel.navigate(route) { _: Any? -> }
    }
}
