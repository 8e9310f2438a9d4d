package files

import android.net.Uri
import java.io.File

/** The file a file: URI names. */
fun Uri.uriToFile(): File = uris.uriToFile(this)
