package app.restoration

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.gallery.SaveViewModel
import app.restoration.nav.RestorationEditDirections
import app.restoration.nav.RestorationNavArguments
import app.retry.RetryDirections
import app.review.RatingViewModel
import app.shared.uriArgument
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium2.PremiumStatus
import transformation.TransformationType

/**
 * The restoration preview (MivoViaNavEntry kind 1): the restored photo of its `image` argument ([result]),
 * the values of its tools, a notice, and the remote switches of its compare split and ads.
 */
class RestorationViewModel(
    private val premiumStatus: PremiumStatus,
    remoteConfig: FirebaseRemoteConfig,
) : ViewModel() {
    private val resultState = MutableStateFlow<Uri?>(null)
    val result = resultState.asStateFlow()
    private val preparing = MutableStateFlow(false)
    val isPreparing = preparing.asStateFlow()
    private val toolValueState = MutableStateFlow<List<Float>>(emptyList())
    val toolValues = toolValueState.asStateFlow()
    private val noticeState = MutableStateFlow<RestorationNotice?>(null)
    val notice = noticeState.asStateFlow()

    /** True while a save of the result runs. */
    var isLoading by mutableStateOf(false)
        private set

    val compareFeature = RemoteFeature(remoteConfig, "enable_compare_split")
    val adsFeature = RemoteFeature(remoteConfig, "enable_ads")
    val nativeAdsFeature = RemoteFeature(remoteConfig, "enable_native_ads")
    val subscription = Subscription()

    inner class Subscription {
        fun isActive(): Boolean = premiumStatus.isPremium()
    }

    fun load(navArguments: RestorationNavArguments) {
        preparing.value = true
        resultState.value = navArguments.uriArgument("image")
        preparing.value = false
    }

    /** The result is dropped; the preview shows nothing until another loads. */
    fun discard() {
        resultState.value = null
        toolValueState.value = emptyList()
    }

    fun save(saveViewModel: SaveViewModel, navArguments: RestorationNavArguments) {
        val uri = resultState.value ?: navArguments.uriArgument("image") ?: return
        isLoading = true
        saveViewModel.onSave(TransformationType.ENHANCE, uri, !premiumStatus.isPremium(), null)
        isLoading = false
    }

    /** The retry the user asked for: its answer is taken and the notice goes. */
    fun retry(retryDirections: RetryDirections, ratingViewModel: RatingViewModel) {
        retryDirections.consume()
        noticeState.value = null
    }

    fun onResultChanged(result: Uri?) {
        if (result == null) toolValueState.value = emptyList()
    }

    fun applyEditedImage(uri: Uri, editDirections: RestorationEditDirections) {
        resultState.value = uri
        editDirections.returnToPreview()
    }
}
