package storage

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID
import network.ApiSuccess
import okhttp3.ResponseBody
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService

/**
 * Keeps a transformation's files in the app's files folder: copies of its inputs (for the saved
 * entry) and the result files it downloads from the transformation API.
 */
class PermanentTransformationFileSaver(
    private val context: Context,
    private val transformationService: TransformationService,
    private val directory: Lazy<File>,
) {

    /** A copy of the media at uri named <name>_<id><suffix>.<ext>; its path, or null when unreadable. */
    fun saveMedia(uri: Uri, suffix: String, name: String): String? = runCatching {
        val extension = uri.lastPathSegment.orEmpty().substringAfterLast('.', "").takeIf { it.isNotEmpty() && it.length <= 4 } ?: "jpg"
        val file = File(directory.value.apply { mkdirs() }, "${name}_${UUID.randomUUID()}$suffix.$extension")
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri)
        input!!.use { source -> file.outputStream().use { source.copyTo(it) } }
        file.path
    }.getOrNull()

    /**
     * Downloads result file fileName of the run transformationId of serviceName and keeps it; throws
     * when the download fails.
     */
    suspend fun saveResult(serviceName: String, transformationId: String, fileName: String): File {
        val url = "https://api.transformation.example/v1/$serviceName/files/$transformationId/$fileName"
        val response = transformationService.getTransformedFile(url, transformationId)
        val body = (response as? ApiSuccess<*>)?.data as? ResponseBody
            ?: throw java.io.IOException("Result file $fileName could not be downloaded: $response")
        val file = File(directory.value.apply { mkdirs() }, "${transformationId}_$fileName")
        body.byteStream().use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
