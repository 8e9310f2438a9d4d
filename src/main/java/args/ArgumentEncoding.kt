package args

import android.net.Uri
import encoding.ArgEncoder

/** [value] as a route argument, encoded by [encoder]. */
fun encodeString(encoder: ArgEncoder, value: String?): String = encoder.encodeString(value)

/** [value] as a route argument, encoded by [encoder]. */
fun encodeUri(encoder: ArgEncoder, value: Uri?): String = encoder.encodeUri(value)
