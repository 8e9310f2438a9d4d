/*
 * Casts receiver and payload to the types its case expects, so an index paired with the wrong
 * objects fails with ClassCastException. Some cases return a value, such as a bitmap, a File, a
 * launched Job or a nullable file. Others update Compose state or an ExoPlayer and return Unit.
 */
package app.brighten

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import limits.LimitScreenTask
import limits.LimitScreenViewModel
import media.MediaUtils
import app.work.ArgumentsHelper
import preview.PreviewImageViewModel
import source.SourceImageViewModel
import media.PermanentFileSaver
import media.TransformationMediaPreparer

// Suspend tasks for several screens; caseIndex selects the task, data is the calling coroutine scope.
class MediaTaskCoroutine(private val caseIndex: Int, private val receiver: Any?, private val payload: Any?) {
    suspend fun run(data: Any?): Any? {
        val x = payload
        return when (caseIndex) {
            // Passes the bitmap to the shared renderer and returns what a() yields; the view model
            // casts that to its result bitmap.
            0 -> {
                val model = receiver as BrightenImageViewModel
                val newOriginalMutableBitmap = x as Bitmap
                model.rendererLazy.value.c(newOriginalMutableBitmap)
                model.rendererLazy.value.a()
            }
            // Decodes at the provider's resolution. A failed decode stores null, which clears any
            // earlier image. prepareToDraw lets the first draw do less work.
            1 -> {
                val viewModel = receiver as PreviewImageViewModel
                val imageState = viewModel.imageState
                val application = MediaUtils.getApplication(viewModel)
                val uri = x as Uri
                val resolution = viewModel.resolutionProvider.getResolution()
                val bitmap = MediaUtils.getBmpWithSampledSize(application, uri, resolution)
                var image: ImageBitmap? = null
                if (bitmap != null) {
                    image = bitmap.asImageBitmap()
                    image.prepareToDraw()
                }
                imageState.value = image
                Unit
            }
            // Copies the stream into a new image file using the saver's copy option and returns
            // that File.
            2 -> {
                val pmFileSaver = receiver as PermanentFileSaver
                val x = x as InputStream
                val output = pmFileSaver.createImageFile()
                val outputFos = FileOutputStream(output)
                val copyOption = pmFileSaver.settings.copyOption
                MediaUtils.copyStream(x, outputFos, copyOption)
                output
            }
            // Writes the bitmap as JPEG at quality 90 into a new image file; use closes the stream
            // even if compress throws.
            3 -> {
                val pmFileSaver = receiver as PermanentFileSaver
                val output = pmFileSaver.createImageFile()
                val x = x as Bitmap
                FileOutputStream(output).use { out ->
                    x.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                output
            }
            // Output path is the directory path plus "video_", a timestamp and ".mp4", so each
            // save gets its own name.
            4 -> {
                val pmFileSaver = receiver as PermanentFileSaver
                val x = x as ByteArrayInputStream
                val outputPath = "${pmFileSaver.directoryProvider.get().path}/video_${MediaUtils.timestamp()}.mp4"
                val output = File(outputPath)
                val outputFos = FileOutputStream(output)
                val copyOption = pmFileSaver.settings.copyOption
                MediaUtils.copyStream(x, outputFos, copyOption)
                output
            }
            5 -> throw NullPointerException()
            6 -> {
                // Sets the media item from the receiver URI, then prepares the player.
                val playerState = x as State<ExoPlayer>
                val player = playerState.value
                player.setMediaItem(MediaItem.fromUri(receiver as Uri))
                playerState.value.prepare()
                Unit
            }
            // The daily-limit flag picks either one task (0) or two concurrent tasks (1 and 2).
            // The Job of the last launch becomes the return value.
            7 -> {
                val scope = data as CoroutineScope
                val model = x as LimitScreenViewModel
                when {
                    ArgumentsHelper.getBoolean(model.arguments, "isDailyLimitScreen") -> {
                        scope.launch(block = LimitScreenTask(model, null, 0) as suspend CoroutineScope.() -> Unit)
                    }
                    else -> {
                        scope.launch(block = LimitScreenTask(model, null, 1) as suspend CoroutineScope.() -> Unit)
                        scope.launch(block = LimitScreenTask(model, null, 2) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            8 -> {
                val videoUri = receiver as Uri
                val preparer = x as TransformationMediaPreparer
                val applicationContext = preparer.context

                try {
                    val ext = MediaUtils.getExtension(applicationContext, videoUri) ?: ""
                    // For example, "mp4" becomes ".mp4", ".mov" stays as it is, and a blank or
                    // missing extension falls back to ".mp4".
                    val sanitizedExt = if (ext.isBlank()) ".mp4" else if (ext.startsWith(".")) ext else ".$ext"
                    val outputFile = File(preparer.createOutputPath(sanitizedExt))
                    // Returns the file only when the copy reports success, otherwise null.
                    if (MediaUtils.copyToFile(videoUri, applicationContext, outputFile)) outputFile else null
                } catch (e: Throwable) {
                    // Any throw is logged and recorded with priority key "P0", and the case
                    // returns null.
                    FirebaseCrashlytics.getInstance().log("TransformationMediaPreparer.prepareVideoFileForSending failed")
                    FirebaseCrashlytics.getInstance().recordException(
                        e,
                        CustomKeysAndValues.Builder().putString("priority", "P0").build()
                    )
                    a0.f_2.X()
                    null
                }
            }
            9 -> {
                val playerState = x as State<ExoPlayer>
                // The receiver's Boolean state chooses play or pause.
                if ((receiver as State<Boolean>).value) {
                    playerState.value.play()
                } else {
                    playerState.value.pause()
                }
                Unit
            }
            10 -> {
                val viewModel = receiver as SourceImageViewModel
                val bitmap = MediaUtils.getBmpWithSampledSize(
                    viewModel.context,
                    x as Uri,
                    viewModel.resolutionProvider.getResolution(),
                )
                // Stores the decoded bitmap, or null when decoding fails.
                viewModel.bitmapState.value = bitmap
                Unit
            }
            11 -> {
                // Sets the flag only when receiver.k.a() is false; otherwise it leaves the flag as
                // it is.
                if (!(receiver as c2.c_2).k.a()) {
                    (x as MutableState<Boolean>).value = true
                }
                Unit
            }
            12 -> {
                val scope = data as CoroutineScope
                // Reuses the caller's dispatcher; the !! throws if the caller's context has none.
                val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED runs the block on the current thread up to its first suspension,
                // and it receives both the deferred and the payload.
                GlobalScope.launch(
                    dispatcher,
                    CoroutineStart.UNDISPATCHED,
                    sa.b_2(deferred, x, null) as suspend CoroutineScope.() -> Unit
                )
                // keep blocking until the result is available, ignoring interrupts
                while (!deferred.isCompleted) {
                    // If the runBlocking wait is interrupted, the loop retries as long as the
                    // deferred is still incomplete.
                    try {
                        return runBlocking(
                            dispatcher,
                            r1.j0_2(22, deferred, null) as suspend CoroutineScope.() -> Any?
                        )
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached only if the deferred completed while the waiting thread was being
                // interrupted; getCompleted rethrows an exceptional completion.
                deferred.getCompleted()
            }
            else -> {
                Result.failure<Unit>(zk.b_2(x as Exception))
                Unit
            }
        }
    }
}
