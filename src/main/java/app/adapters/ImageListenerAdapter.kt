package app.adapters

import androidx.camera.core.impl.ImageReaderProxy

/**
 * A wrapped image reader's listener of [kind] (written from its callers; only the kind that the build's files construct):
 * 14, Dispatcher's image reader role (CameraX's reader that drops the capture metadata): an image ready on the wrapped
 * reader is announced to [listener] as ready on [owner], the reader that wraps it.
 */
class ImageListenerAdapter(private val kind: Int, private val owner: Any?, private val listener: Any?) :
    ImageReaderProxy.OnImageAvailableListener {
    override fun onImageAvailable(imageReader: ImageReaderProxy) = when (kind) {
        14 -> (listener as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(owner as ImageReaderProxy)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
