package uris

import android.net.Uri
import java.io.File

/** The file a file: URI names. */
fun uriToFile(uri: Uri): File = File(requireNotNull(uri.path) { "No path in $uri" })
