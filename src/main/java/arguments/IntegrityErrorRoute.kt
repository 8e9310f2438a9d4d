package arguments

import android.net.Uri

/** The integrity error dialog's argument: the error type's name. */
fun String.toIntegrityErrorRoute(errorType: String): String = Uri.encode(errorType)
