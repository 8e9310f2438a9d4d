/*
 * Forwards app-review and interstitial-ad calls to the injected managers through Kotlin interface
 * delegation, and starts review preparation while it is being constructed. It also holds
 * exportState, built from null, and exportStateFlow, built from exportState.
 */
package tap.photo.boost.restoration.features.restoration.data.export

import adcontrol.InterstitialAdController
import ads.InterstitialAdProvider
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.bumptech.glide.d_2
import dispatching.Dispatcher
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.scheduling.c_2
import review.AppReviewManager

class OnPhotoExportedViewModel(
    application: Application,
    val appReviewManager: AppReviewManager,
    val interstitialAdProvider: InterstitialAdProvider,
    dispatcher: c_2
) : AndroidViewModel(
    application
), AppReviewManager by appReviewManager, InterstitialAdController by interstitialAdProvider {

    /**
     * Storing the c_2 parameter under the Dispatcher type compiles only because c_2 is a
     * Dispatcher subtype.
     */
    val dispatcher: Dispatcher = dispatcher
    val exportState = d_2.f(null)
    val exportStateFlow = p0_2(exportState)

    init {
        // This call is resolved through the AppReviewManager delegation, so it goes to
        // appReviewManager before any caller can reach this object.
        prepareReview(null)
    }
}
