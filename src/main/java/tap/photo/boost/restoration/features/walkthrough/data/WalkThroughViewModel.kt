package tap.photo.boost.restoration.features.walkthrough.data

import androidx.lifecycle.ViewModel
import toast.Toaster
import walkthroughprefs.WalkThroughPreferences

/**
 * ViewModel for the walkthrough screen.
 */
class WalkThroughViewModel(
    val walkThroughPreferences: WalkThroughPreferences,
    val toaster: Toaster
) : ViewModel() {
    /** The store's rating prompt, asked for from the rating screen. */
    val isRatingDialogVisible: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

    /** The rating screen was shown: its store prompt may follow. */
    fun onRatingShown() {
        isRatingDialogVisible.value = true
    }

    /** Opens the app's page in the store. */
    fun openStore(context: android.content.Context) {
        val page = android.net.Uri.parse("market://details?id=" + context.packageName)
        runCatching { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, page).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** The rating is done: home. */
    fun finishRating(directions: com.google.android.gms.internal.ads.Bc_2) {
        isRatingDialogVisible.value = false
        directions.openHome()
    }

    /** The walkthrough's pages were all seen. */
    fun onFinished() {
        walkThroughPreferences.isWalkthroughShown = true
    }

    /** The walkthrough is done: home. */
    fun finishWalkThrough(directions: com.google.android.gms.internal.ads.Bc_2) {
        onFinished()
        directions.openHome()
    }

    /** The walkthrough's pages may detect faces: the app's detector (MnnFaceDetector) loads its model on first use, so nothing is readied ahead. */
    fun initFaceDetectionGpuHelper() = Unit
}
