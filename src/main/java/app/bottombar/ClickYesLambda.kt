package app.bottombar

import W.X_2
import com.bumptech.glide.c_2
import app.bitmaps.EnhanceViewModel
import firstsave.FirstSaveRequest
import host.EventHost

/**
 * Once confirmed, opens the current image and reports `CLICKED_YES` for the request.
 */
internal suspend fun clickYesLambda(confirmed: X_2<Any?>, events: EventHost, state: EnhanceViewModel, request: FirstSaveRequest) {
    // Null counts as not confirmed. The image is opened before the click is reported.
    if (confirmed.value == true) {
        events.openUri(state.currentUri())
        c_2.o(request, "CLICKED_YES")
    }
}
