package app.codec

import android.net.Uri

/** An Int written into a route (see encoding.ArgEncoder). */
fun encodeInt(value: Int?): String = encoding.ArgEncoder.encodeInt(value)

/** A Uri written into a route (see encoding.ArgEncoder). */
fun encodeUri(value: Uri?): String = encoding.ArgEncoder.encodeUri(value)
