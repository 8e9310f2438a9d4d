// The names under which the decompiled tree uses these library classes, joined to the real ones.
package deeplink

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest

typealias DeepLinkRequest = NavDeepLinkRequest

/** The request for [uri] (with [action] and [mimeType]); [defaults] is the compiler's mask of defaulted parameters. */
fun DeepLinkRequest(uri: Uri?, action: String?, mimeType: String?, defaults: Int): NavDeepLinkRequest =
    NavDeepLinkRequest(uri, action, mimeType)
