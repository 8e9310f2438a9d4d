/*
 * Holds two private suspend helpers. syncSelection takes a start and end position, waits briefly,
 * records the pair in shared state and applies it as a clip on the player. It does nothing while
 * seeking or when the pair is already stored. suggestSelection asks a TextClassifier for a
 * suggested selection and stores the result through helper.
 */
package app.ui.compose

import app.dispatch.i1_2
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerClipping

private suspend fun syncSelection(
    startPosition: Long,
    endPosition: Long,
    uri: Uri,
    seeking: i1_2<Boolean>,
    pairState: i1_2<Pair<Long, Long>?>,
    input: i1_2<Boolean>,
    source: i1_2<ExoPlayer?>
) {
    // While seeking is set, no clip is applied and pairState stays as it is.
    if (seeking.value) return

    val selectionRange = startPosition to endPosition
    val currentSelection = pairState.value
    if (selectionRange == currentSelection) return

    // When input is set, the wait is zero; otherwise it is 150.
    val delayAmount = if (input.value) 0L else 150L
    oq.b0_2.k(delayAmount)

    val isSelectionStillActive = startPosition == selectionRange.first && endPosition == selectionRange.second
    if (isSelectionStillActive) {
        pairState.value = selectionRange
        PlayerClipping.applyClip(source.value, uri, selectionRange.first, selectionRange.second)
        // Clearing input here means the next call waits the full 150 before applying.
        if (input.value) {
            input.value = false
        }
    }
}

private suspend fun TextClassifier.suggestSelection(range: Long, text: CharSequence, helper: r2.r_2): z4.o0_2 {
    val selectionStart = z4.o0_2.f(range)
    val selectionEnd = z4.o0_2.e(range)

    val builder = TextSelection.Request.Builder(text, selectionStart, selectionEnd)
        .setDefaultLocales(helper.b())

    val sdkInt = Build.VERSION.SDK_INT
    // o8.n_2.y adjusts the builder only on API 31 and above.
    if (sdkInt >= 31) {
        o8.n_2.y(builder)
    }

    val request = builder.build()
    val suggestedSelection = this.suggestSelection(request)

    val selectionRange = z4.f0_2.b(suggestedSelection.selectionStartIndex, suggestedSelection.selectionEndIndex)

    // When the SDK is below 31 or the suggestion has no classification, r2.r_2.a handles the
    // result. Otherwise the write to helper.g is bracketed by a() and e(null) on helper.e, and
    // e(null) still runs if the write throws.
    if (sdkInt < 31 || suggestedSelection.textClassification == null) {
        r2.r_2.a(helper, text, selectionRange, this)
    } else {
        val mutex = helper.e
        mutex.a()
        try {
            helper.g.value = r2.e1_2(text, selectionRange, suggestedSelection.textClassification!!)
        } finally {
            mutex.e(null)
        }
    }
    return z4.o0_2(selectionRange)
}
