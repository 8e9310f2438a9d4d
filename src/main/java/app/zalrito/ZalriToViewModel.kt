package app.zalrito

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdPlacementProvider
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.arguments.ZalriToArgumentsViewModel
import app.comparison.ComparisonTooltipPreferences
import app.enhance.PhotoEnhancer
import app.image.InputImageAdjuster
import app.loader.HideLoader
import app.navigation.ZalriToDirections
import app.premium.PremiumHandler
import app.save.FirstSavePreferences
import app.screenshot.ScreenshotBlockConfigProvider
import app.transformation.TransformationCountPreferences
import app.common.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZalriToViewModel(
    val context: Context,
    val transformationRepository: PhotoEnhancer,
    private val ioDispatcher: CoroutineDispatcher,
    val analytics: AnalyticsDispatcher,
    val premiumHandler: PremiumHandler,
    val adPlacementProvider: AdPlacementProvider,
    val comparisonTooltipPreferences: ComparisonTooltipPreferences,
    val zalriToDirections: ZalriToDirections,
    val zalriToTransformationCountPreferences: TransformationCountPreferences,
    val zalriToFirstSavePreferences: FirstSavePreferences,
    val zalriToArgumentsViewModel: ZalriToArgumentsViewModel,
    val zalriToInputImageAdjuster: InputImageAdjuster,
    screenshotBlockConfigProvider: ScreenshotBlockConfigProvider,
) : ViewModel() {

    /**
     * Unbuffered, so send suspends until the screen collects. receiveAsFlow hands each event to
     * only one collector.
     */
    val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    var imageUri: Uri? = null
    private var styleName: String? = null
    private var savedImageUri: Uri? = null
    val screenshotBlocked = screenshotBlockConfigProvider.blockScreenshots

    val resultImageState = MutableStateFlow<Bitmap?>(null)
    val resultImage = resultImageState.asStateFlow()
    val errorState = MutableStateFlow<String?>(null)
    val error = errorState.asStateFlow()

    val startChannel = Channel<Boolean>()
    val startEvents = startChannel.receiveAsFlow()

    /**
     * Construction throws if the arguments carry no imageUri.
     */
    init {
        val nonNullImageUri =
            zalriToArgumentsViewModel.imageUri ?: throw IllegalArgumentException("ZalriToArgumentsViewModel imageUri should not be null")
        imageUri = nonNullImageUri

        // The observer runs for the life of viewModelScope and is launched before the first image
        // load starts.
        viewModelScope.launch {
            ZalriToEventObserver(viewModel = this@ZalriToViewModel).invoke(scope = this)
        }

        val firstImageUri = zalriToArgumentsViewModel.imageUri ?: throw IllegalArgumentException("ZalriToArgumentsViewModel imageUri should not be null")
        // The uri passed here equals the argument uri, so this first call logs no "choose new
        // photo" event.
        onImageSelected(imageUri = firstImageUri)
    }

    /**
     * Hides the loader, records the result uri and style, counts the transformation, then loads
     * the bitmap on ioDispatcher.
     */
    internal suspend fun startTransformation(styleName: String, uri: Uri) {
        eventChannel.send(HideLoader)

        this.savedImageUri = uri
        this.styleName = styleName

        zalriToTransformationCountPreferences.incrementTransformationCount()

        withContext(ioDispatcher) {
            LoadBitmapAction(this@ZalriToViewModel, uri, null).invokeSuspend(Unit)
        }
    }

    internal suspend fun showLimitDialog(
        networkConnectionError: Boolean,
    ) {
        eventChannel.send(HideLoader)

        // A network error uses specific title and message resources. Otherwise both are passed as
        // null.
        if (networkConnectionError) {
            zalriToDirections.navigateToErrorDialog(
                titleRes = 2131951814,
                messageRes = 2131951811,
            )
        } else {
            zalriToDirections.navigateToErrorDialog(
                null,
                null,
            )
        }
    }

    fun onImageSelected(imageUri: Uri) {
        val nonNullImageUri =
            zalriToArgumentsViewModel.imageUri ?: throw IllegalArgumentException("ZalriToArgumentsViewModel imageUri should not be null")

        // Logs only when the user picked a different image from the one the screen opened with.
        if (imageUri != nonNullImageUri) {
            analytics.logAnalyticsEvent(
                AppUtils.toNavigationRouteWith(
                    "ai_styles_choose_new_photo",
                    "style_name" to "anime",
                )
            )
        }

        // Resizing and file work run on ioDispatcher, and the state flows are updated from there.
        viewModelScope.launch(ioDispatcher) {
            ZalriToImageLoader(
                viewModel = this@ZalriToViewModel,
                imageUri = imageUri,
            ).invoke(scope = this)
        }
    }

    /**
     * Runs on viewModelScope's own dispatcher, where the start signal may suspend until it is
     * collected.
     */
    fun transformImage(imageUri: Uri) {
        viewModelScope.launch {
            ZalriToUriTransform(
                viewModel = this@ZalriToViewModel,
                imageUri = imageUri,
            )(
                scope = this
            )
        }
    }
}
