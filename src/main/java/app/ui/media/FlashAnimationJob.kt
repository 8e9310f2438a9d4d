/*
 * Runs a blink sequence when enabled: show, animate progress from 1 to 0, hide, suspend on G_2.b
 * for showDelayMillis, show, animate from 0 to 1, suspend for hideDelayMillis, then reset progress
 * to 0, hide and call onFinished.
 */
package app.ui.media

import Sa.G_2
import W.X_2
import W.c0_2
import v.A_2
import v.e_2

class FlashAnimationJob(
    private val enabled: Boolean,
    private val showDelayMillis: Long,
    private val hideDelayMillis: Long,
    private val onFinished: () -> Unit,
    private val visible: X_2<Boolean>,
    private val progress: c0_2
) {

    suspend fun run() {
        // When disabled, visible and progress stay unchanged and onFinished is never called.
        if (!this.enabled) return

        this.visible.value = true

        // one tween spec shared by the fade out and the fade in
        val spec = e_2.r(800, 0, A_2.c, 2)

        e_2.e(1.0f, 0.0f, spec, ProgressUpdater(this.progress, 0), 4)

        this.visible.value = false
        G_2.b(this.showDelayMillis)
        this.visible.value = true

        e_2.e(0.0f, 1.0f, spec, ProgressUpdater(this.progress, 1), 4)

        G_2.b(this.hideDelayMillis)

        this.progress.g(0.0f)
        this.visible.value = false
        this.onFinished()
    }
}
