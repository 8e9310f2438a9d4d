/*
 * Cuts a video to the range from startMs to endMs. It first decides whether trimming is needed and
 * returns the input uri unchanged when it isn't. Otherwise it remuxes the range with
 * MediaExtractor and MediaMuxer into a new .mp4 in the output directory and returns that file's
 * uri. On failure the partial output is deleted and the exception rethrown. The extractor and
 * muxer are released in every case.
 */
package app.image2

import android.content.Context
import android.net.Uri
import globals.AppGlobals as ResultDispatcher
import app.zenrono.ImageUtils
import java.io.File
import videotrim.AiVideoDirections

class TrimVideoCoroutine(
    private val uri: Uri,
    private val trimmer: AiVideoDirections,
    private val startMs: Long,
    private val endMs: Long,
) {
    suspend fun trimVideo(): Uri {
        val context = trimmer.context as Context
        val contentResolver = trimmer.context as Context

        val uri = uri
        val sizeMb = ImageUtils.getFileSizeMb(context, uri)
        trimmer.videoDurationMs(uri)
        sizeMb?.let { "%.2f MB".format(it) }
        uri.toString()
        ResultDispatcher.log()

        // Trim when a start is set, or an end that falls before the video's duration
        val shouldTrim =
            (startMs > 0 || endMs > 0) &&
                    (startMs > 0 || (trimmer.videoDurationMs(uri)?.let { endMs < it } ?: true))

        // For example, with a 10000 ms video, start 0 and end 5000 trims, while end 12000 or both
        // values at 0 return the original. An unknown duration with an end set also trims.
        if (!shouldTrim) {
            ResultDispatcher.log()
            return uri
        }

        ResultDispatcher.log()
        val extractor = android.media.MediaExtractor()

        val tempDir = trimmer.outputDirProvider.get() as File
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val outFile = File(tempDir, ImageUtils.createImageFileName(".mp4"))

        var muxer: android.media.MediaMuxer? = null
        val resultUri = try {
            extractor.setDataSource(contentResolver, uri, null)

            muxer = android.media.MediaMuxer(
                outFile.absolutePath,
                android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )

            val trackMap = AiVideoDirections.addTracks(extractor, muxer)

            // MediaMuxer needs every track added before start, so addTracks must run first.
            muxer.start()
            // The bounds are multiplied by 1000 because extractor sample times are in
            // microseconds.
            AiVideoDirections.copySamples(
                extractor,
                muxer,
                trackMap,
                startMs * 1_000,
                endMs * 1_000
            )
            muxer.stop()

            outFile.absolutePath
            ResultDispatcher.log()
            Uri.fromFile(outFile)
        } catch (e: Exception) {
            // Removes the partly written file so a failed trim leaves no output behind.
            outFile.delete()
            throw e
        } finally {
            muxer?.release()
            extractor.release()
        }

        val resultSizeMb = ImageUtils.getFileSizeMb(contentResolver, resultUri)
        resultSizeMb?.let { "%.2f MB".format(it) }
        resultUri.toString()
        ResultDispatcher.log()
        return resultUri
    }
}
