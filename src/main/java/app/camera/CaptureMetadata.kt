package app.camera

import androidx.camera.core.impl.TagBundle

/** CameraX's TagBundle as the image reader without metadata (app.dispatch6.Dispatcher) builds it: from a map of tags, or EMPTY. */
class CaptureMetadata(tags: Map<String, Any?>) : TagBundle(tags) {
    companion object {
        @JvmField
        val EMPTY: CaptureMetadata = CaptureMetadata(emptyMap())
    }
}
