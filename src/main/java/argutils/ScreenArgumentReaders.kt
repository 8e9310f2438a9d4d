package argutils

import android.net.Uri
import navigation.ScreenArguments

/** The argument as text, or null when it is absent. */
fun ScreenArguments.stringArg(name: String): String? = raw(name)

/** The argument as a Uri (its text parsed), or null when it is absent. */
fun ScreenArguments.uriArg(name: String): Uri? = raw(name)?.let { Uri.parse(it) }

/** The argument as a number, or null when it is absent or no number. */
fun ScreenArguments.longArg(name: String): Long? = raw(name)?.toLongOrNull()
