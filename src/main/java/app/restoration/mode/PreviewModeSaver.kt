package app.restoration.mode

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Keeps the preview's mode across recreation by its key. */
object PreviewModeSaver : Saver<PreviewMode, String> {
    override fun SaverScope.save(value: PreviewMode): String = value.key

    override fun restore(value: String): PreviewMode = if (value == EditPreviewMode.key) EditPreviewMode else ResultPreviewMode
}
