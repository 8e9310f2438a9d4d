package args

import android.net.Uri
import savedstate.SavedStateHandleProvider

/**
 * Reads a navigation argument that holds a URI, stored either as a Uri or as its string form.
 */
fun getUriArgument(holder: SavedStateHandleProvider, key: String): Uri? =
    when (val value = holder.savedStateHandle.get<Any?>(key)) {
        is Uri -> value
        is String -> Uri.parse(value)
        else -> null
    }
