package app.uri

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

object UriConversions {
    fun toFile(uri: Uri): File = uri.toFile()
}
