package navgraph.upscale

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The video trimmer's work for the first commit's trim step (app.image2.TrimVideoCoroutine, which names it videotrim.AiVideoDirections): the video's length,
 * the folder of trimmed copies and the copy of a time range into a new MP4.
 */
class VideoTrimmer(val context: Context, val dispatcher: CoroutineDispatcher) {

    /** The folder that trimmed copies go into. */
    val outputDirProvider = Supplier { File(context.cacheDir, "trimmed_videos") }

    /** The video's length in ms as its metadata gives it, or null when it can't be read. */
    fun videoDurationMs(uri: Uri): Long? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    companion object {
        /** Selects each track of the extractor and adds it to the muxer: extractor track -> muxer track. */
        fun addTracks(extractor: MediaExtractor, muxer: MediaMuxer): Map<Int, Int> =
            (0 until extractor.trackCount).associateWith { track ->
                extractor.selectTrack(track)
                muxer.addTrack(extractor.getTrackFormat(track))
            }

        /**
         * Copies the samples from [startUs] (from the sync sample before it) up to [endUs] (to the end when 0 or less),
         * their times made relative to the start.
         */
        fun copySamples(extractor: MediaExtractor, muxer: MediaMuxer, trackMap: Map<Int, Int>, startUs: Long, endUs: Long) {
            val buffer = ByteBuffer.allocate(4 shl 20)
            val info = MediaCodec.BufferInfo()
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val time = extractor.sampleTime
                if (endUs > 0 && time > endUs) break
                val track = trackMap[extractor.sampleTrackIndex]
                if (track != null) {
                    info.set(0, size, maxOf(0L, time - startUs), extractor.sampleFlags)
                    muxer.writeSampleData(track, buffer, info)
                }
                if (!extractor.advance()) break
            }
        }
    }
}
