package app.background.tasks

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.photo.loadBitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object ImageUtil {
    /** The image behind the URI, upright; fails when it can't be decoded. */
    fun bitmapFromUri(context: Context, uri: Uri): Bitmap =
        context.loadBitmap(uri) ?: throw IllegalStateException("Couldn't decode $uri")
}

/** Reports a handled failure as a non-fatal error. */
internal fun Throwable.record() {
    runCatching { FirebaseCrashlytics.getInstance().recordException(this) }
}
