package app.brighten

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.pager.PagerState
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import imagefilter.ImageFilterRenderer

// The members MediaTaskCoroutine calls under their shrunk or other names, joined to the real ones.

/**
 * recordException with custom keys, in the form the library at hand has: the keys are set, then the
 * exception recorded.
 */
internal fun FirebaseCrashlytics.recordException(throwable: Throwable, keysAndValues: CustomKeysAndValues) {
    setCustomKeys(keysAndValues)
    recordException(throwable)
}

/** Sets the bitmap to render (en.a_2 is the renderer). */
internal fun ImageFilterRenderer.c(bitmap: Bitmap) = setBitmap(bitmap)

/** The filtered copy of the bitmap. */
internal fun ImageFilterRenderer.a(): Bitmap? = render()

/** The pager (c2.c_2) as the scrollable state it is. */
internal val PagerState.k: ScrollableState get() = this

/** Whether a scroll (a drag or an animation) is in progress. */
internal fun ScrollableState.a(): Boolean = isScrollInProgress
