package app.save

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdsController
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.export.ExportedImage
import app.flags.PremiumStatus
import app.gallery.MediaSaver
import app.permission2.ActivityLauncher
import app.review.AppReviewManager
import app.toast.Toaster
import app.transformation.TransformationType
import i6.S_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SaveViewModel(
    internal val context: Context,
    private val saveArguments: SaveArguments,
    private val appReviewManager: AppReviewManager,
    private val interstitialAdProvider: AdsController,
    private val ioDispatcher: CoroutineDispatcher,
    internal val premiumHandler: PremiumStatus,
    internal val exportToStorageProvider: MediaSaver,
    internal val toaster: Toaster,
    private val analyticsProvider: AnalyticsDispatcher,
) : ViewModel(),
    AppReviewManager by appReviewManager,
    ActivityLauncher by interstitialAdProvider {

    /**
     * Null until exportImage gets a non-null result from the saver.
     */
    private val resultState = MutableStateFlow<ExportedImage?>(null)
    val resultStateReadOnly = resultState.asStateFlow()
    /**
     * Starts true and is cleared only when the ad closes, the ad fails, 2 s pass for premium
     * users, or a saved image is about to be exported.
     */
    internal val isLoadingState = MutableStateFlow(true)
    val isLoadingStateReadOnly = isLoadingState.asStateFlow()
    /**
     * Has no replay, so an EditEvent emitted while nothing collects eventFlow is dropped.
     */
    val eventChannel = MutableSharedFlow<EditEvent>()
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * Set here and set again inside init's coroutine, whose value decides whether the ad is shown.
     */
    var isPremium = premiumHandler.isPremium()
    val isWelraTro = saveArguments.transformationType == TransformationType.AI_AVATAR.name
    var pendingImageUri: Uri? = null
    /**
     * valueOf throws IllegalArgumentException during construction when the argument names no
     * TransformationType constant.
     */
    val transformationLabel =
        saveArguments.transformationType.let { TransformationType.valueOf(it).label }

    init {
        viewModelScope.launch {
            delay(2000)
            resultState.compareAndSet(null, null)
        }
        // The first review request comes right away, and each branch below asks again after
        // loading ends.
        requestReview()
        viewModelScope.launch {
            isPremium = premiumHandler.isPremium()
            if (!isPremium) {
                // The callbacks are plain lambdas, so each starts a coroutine in viewModelScope to
                // call the suspending emit.
                interstitialAdProvider.showAd(
                    onAdClosed = {
                        viewModelScope.launch {
                            isLoadingState.emit(false)
                            requestReview()
                        }
                    },
                    onError = {
                        viewModelScope.launch {
                            isLoadingState.emit(false)
                            // After a failed ad, the review request waits 500 ms once loading has
                            // cleared.
                            delay(500)
                            requestReview()
                        }
                    },
                    onImpression = {
                        analyticsProvider.logOnImpressionEvent(
                            adUnitId = it,
                            adType = "Interstitial"
                        )
                    }
                )
            } else {
                // Premium users get no ad but still see loading for 2000 ms.
                delay(2000)
                isLoadingState.emit(false)
                requestReview()
            }
        }
    }

    /**
     * Works on the passed context rather than the context property. Any Throwable is caught and
     * reported as a generic toast instead of reaching the caller.
     */
    fun saveImageToGallery(context: Context, imageUri: Uri) {
        try {
            // Opens the system share sheet for the image
            S_2(context).apply {
                (c as Intent).setType("image/*")
                x(imageUri)
            }.Z()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            toaster.showMessage(R.string.something_went_wrong)
        }
    }

    suspend fun exportImage(imageUri: Uri?) {
        // The export runs on ioDispatcher, and a null imageUri is passed on to the saver
        // unchanged.
        val result = withContext(ioDispatcher) {
            exportToStorageProvider.exportToStorage(imageUri)
        }
        // On a null result, resultState keeps its previous value and a long toast shows the error.
        if (null == result) {
            val errorText = context.getString(2131951815)
            toaster.showMessage(errorText, Toast.LENGTH_LONG)
            return
        }
        // StateFlow skips re-emitting a value equal to the current one.
        resultState.value = result
    }
}
