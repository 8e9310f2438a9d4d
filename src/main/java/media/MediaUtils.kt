// The image and file helpers of app.zenrono under the facade name the merged media tasks call.
package media

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.zenrono.copyUriToFile
import app.zenrono.decodeSampledBitmap
import app.zenrono.generateTimestampName
import app.zenrono.getApplication as applicationOf
import app.zenrono.getFileExtension
import java.io.File
import java.io.InputStream
import java.io.OutputStream

object MediaUtils {
    @JvmStatic
    fun getApplication(viewModel: AndroidViewModel): Application = viewModel.applicationOf()

    /** The photo decoded at a sampled size bounded by [maxBytes], or null. */
    @JvmStatic
    fun getBmpWithSampledSize(context: Context, uri: Uri, maxBytes: Int?): Bitmap? = decodeSampledBitmap(context, uri, maxBytes)

    /** Copies [input] into [output] in chunks of [bufferSize] bytes and closes both. */
    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int) = app.zenrono.copyStream(input, output, bufferSize)

    @JvmStatic
    fun timestamp(): String = generateTimestampName()

    @JvmStatic
    fun getExtension(context: Context, uri: Uri): String? = context.getFileExtension(uri)

    /** Whether the content at [uri] was copied into [file] (false when it can't be read or is empty). */
    @JvmStatic
    fun copyToFile(uri: Uri, context: Context, file: File): Boolean = copyUriToFile(uri, context, file)
}
