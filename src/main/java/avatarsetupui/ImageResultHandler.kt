package avatarsetupui

import android.net.Uri
import androidx.compose.runtime.MutableState
import avatarsetup.AvatarSetupViewModel

/** The avatar setup's picked photos ([kind] 0 from the media picker, 1 from the camera): added to its photos. */
class ImageResultHandler(private val viewModel: AvatarSetupViewModel, private val imagePicked: MutableState<Any?>, private val kind: Int) :
    (Any?, Any?, Any?) -> Unit {
    override fun invoke(images: Any?, album: Any?, requestId: Any?) {
        val picked = (images as List<*>).filterIsInstance<Uri>()
        if (picked.isEmpty()) return
        viewModel.addStyles(picked)
        imagePicked.value = true
    }
}
