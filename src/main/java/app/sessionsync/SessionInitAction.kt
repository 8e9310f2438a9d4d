package app.sessionsync

import app.core2.SessionServices
import app.core2.ThreadSampler
import kotlinx.coroutines.CoroutineScope
import purchase.PurchaseDirections
import screenshot.ScreenshotManager

object SessionInitAction {
    suspend operator fun invoke(scope: CoroutineScope) {
        ThreadSampler.sample(scope)
        // The service graph is built only once; later calls reuse it and only start the session
        // again.
        if (SessionServices.instance == null) {
            // Existing manager and directions instances are reused rather than replaced.
            if (ScreenshotManager.instance == null) {
                ScreenshotManager.instance = ScreenshotManager()
            }
            val screenshotManager = ScreenshotManager.instance!!
            if (PurchaseDirections.instance == null) {
                PurchaseDirections.instance = PurchaseDirections(7)
            }
            val purchaseDirections = PurchaseDirections.instance!!
            SessionServices.instance = SessionServices(screenshotManager, purchaseDirections)
        }
        SessionServices.instance!!.session().start()
    }
}
