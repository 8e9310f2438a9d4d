/*
 * Downloads the named result files one by one and passes them to the uploader's completion step.
 * Each file is fetched by URL and checked through handleResult. It is then written to the cache or
 * to the output directory, on the storage dispatcher. A file that comes back missing ends the run
 * early, and an empty list records a NoTransformedFileError instead.
 */
package app.contrast.save

import da0.ServiceSuccess
import hr.s0_2
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.content.model.ContentStatus
import app.upload2.NoTransformedFileError

internal class DownloadFilesCoroutine(
    private val savedId: Long?,
    private val files: List<String>,
    private val repository: TransformationUploader,
    private val serviceName: String,
    private val requestId: String?,
    private val resultArgs: JSONObject?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (savedId != null) {
            repository.savedContentRepository.updateStatus(savedId, ContentStatus.Downloading)
        }
        val downloadedFiles = ArrayList<File>()
        for (fileName in files) {
            var file: File? = null
            val service = repository.service
            // File endpoint: v1/{service}/files/{id}/{fileName}
            val builder = StringBuilder("https://api.service.example/v1/")
            // The repository's service comes first and this request's serviceName fills the id
            // slot. For example, service "x", serviceName "y" and file "a.jpg" give
            // .../v1/x/files/y/a.jpg.
            builder.append(service).append("/files/").append(serviceName).append("/")
            val url = builder.append(fileName).toString()
            val response = repository.transformationService.getTransformedFile(url, requestId)
            val result = repository.handleResult(response, requestId, savedId, "photo_download")
            // Any non-success result leaves file null, which ends the loop below.
            if (result is ServiceSuccess) {
                val bytes = (result.data as s0_2).bytes()
                val storage = repository.fileStorage
                // The flag picks either the cache or outputDir, and either write runs on the
                // storage dispatcher.
                file = if (repository.useCacheStorage) {
                    val stream = ByteArrayInputStream(bytes)
                    withContext(storage.dispatcher) { storage.writeToCache(stream) }
                } else {
                    val stream = ByteArrayInputStream(bytes)
                    val outputDir = repository.outputDir
                    withContext(storage.dispatcher) { storage.writeToFile(stream, outputDir) }
                }
            }
            // A file that could not be fetched or saved stops the whole download
            downloadedFiles.add(file ?: return)
        }
        val firstFile = downloadedFiles.firstOrNull()
        // This is reached only when files is empty, since any missing file has already returned
        // inside the loop.
        if (firstFile == null) {
            repository.trackEvent(NoTransformedFileError(3), false, "photo_download", savedId)
            return
        }
        repository.completeTransformation(serviceName, firstFile, downloadedFiles, resultArgs, requestId, savedId)
    }
}
