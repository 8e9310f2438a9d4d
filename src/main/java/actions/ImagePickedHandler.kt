package actions

import android.net.Uri

/**
 * The avatar gallery's picked photos ([kind] 0 from the media picker, which hands back their URI strings; 1 from the
 * camera): added to the gallery.
 */
class ImagePickedHandler(private val viewModel: AvatarsViewModel, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(images: Any?, album: Any?, requestId: Any?) =
        viewModel.addImages((images as List<*>).map { it as? Uri ?: Uri.parse(it.toString()) })
}
