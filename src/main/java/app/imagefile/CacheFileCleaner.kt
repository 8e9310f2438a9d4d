/*
 * Empties the temporary saver's cache directory, which is read through cacheDir.get() on each
 * call.
 */
package app.imagefile

import app.file.FileUtils
import app.storage.TemporaryFileSaver

@Suppress("NOTHING_TO_INLINE")
class CacheFileCleaner constructor(
    private val storage: TemporaryFileSaver,
) {

    operator fun invoke() {
        FileUtils.cleanDirectory(directory = storage.cacheDir.get())
    }

}
