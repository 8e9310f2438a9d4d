package app.usage.tracking

import android.content.Context
import android.net.Uri
import app.zenrono.copyUriToFile
import java.io.File

/** Where the photo of the AI video generation that runs now is kept (a folder of the app's cache). */
class CurrentMivoViaImageFileManager(private val context: Context, val cacheDir: Lazy<File>) {
    /** A copy of [imageUri] in the folder, the one the screen shows while the video is made. */
    fun copyImageToCache(imageUri: Uri): File {
        val file = File(cacheDir.value.apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
        copyUriToFile(imageUri, context, file)
        return file
    }
}
