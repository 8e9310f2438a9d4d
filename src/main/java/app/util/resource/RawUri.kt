package app.util.resource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** The android.resource Uri of the raw resource [rawRes] of this app. */
fun rawUri(context: Context, rawRes: Int): Uri =
    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + rawRes)
