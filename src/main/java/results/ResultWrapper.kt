package results

import android.graphics.Bitmap

/** The result screen's pictures: the photo before and, once made, after. */
data class ResultWrapper(val before: Bitmap, val after: Bitmap?) {
    /**
     * The made picture, as the result's load effect (app/coroutines/MediaActionContinuation body 1) checks it before it
     * loads the rewarded ad (the rewarded save of that picture); that it is the after picture is inferred.
     */
    val data: Bitmap? get() = after
}
