package app.files

import android.content.Context
import java.io.File

/**
 * Copies an asset into the cache directory, so that code working on file paths can open it, and
 * returns the copy.
 */
fun copyAssetToCache(context: Context, assetName: String): File {
    val file = File(context.cacheDir, assetName)
    file.parentFile?.mkdirs()
    context.assets.open(assetName).use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
