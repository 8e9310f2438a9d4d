package app.navigation.args

import android.net.Uri
import encoding.ArgEncoder

/** A Boolean written into a route (see encoding.ArgEncoder). */
fun encodeBoolean(value: Boolean?): String = ArgEncoder.encodeBoolean(value)

/** A String written into a route (see encoding.ArgEncoder). */
fun encodeString(value: String?): String = ArgEncoder.encodeString(value)

/** A Uri written into a route (see encoding.ArgEncoder). */
fun encodeUri(value: Uri?): String = ArgEncoder.encodeUri(value)
