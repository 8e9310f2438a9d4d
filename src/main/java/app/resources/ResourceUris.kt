package app.resources

import android.content.Context
import android.net.Uri

/** The address a string resource holds (e.g. the paywall's legal link), as a Uri. */
fun Context.getResourceUri(resId: Int): Uri = Uri.parse(getString(resId))
