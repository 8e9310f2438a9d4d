package app.preview

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.aiimage.TransformationJob
import app.transform.TransformationManager
import app.preview.ImagePreviewDirections as TaggedHolder
import app.transformation.video.VideoTransformationManager
import app.gallery.MediaSaver as ImageExporter
import app.preview.nav.PreviewSavedStateHolder
import app.avatars.jobs.MainRepository
import a1.BillingChecker
import boost.BoostManager
import app.ads.AdPlacementProvider as PermanentFileSaver
import gender.UserGenderProvider
import app.util.notifications.NotificationHelper
import ui.model.PresetKind
import ui.model.PresetUiModel
import premium2.PremiumStatus
import toast.ErrorMessageSink
import logging.LoggerHolder
import savedcontent.SavedContentRepository as AiVideoDirections
import navigation.getStringArgument
import navigation.getUriArgument
import gender.toPresetGender

/** ViewModel for the image preview screen. */
class ImagePreviewViewModel(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val premiumHandler: PremiumStatus,
    val exportToStorageProvider: ImageExporter,
    val toaster: ErrorMessageSink,
    val adPlacementProvider: PermanentFileSaver,
    val imagePreviewArguments: PreviewSavedStateHolder,
    val mainRepository: MainRepository,
    val localBoostStateProvider: BoostManager,
    val imagePreviewDirections: TaggedHolder,
    val savedStateHandle: SavedStateHandle,
    val savedContentRepository: AiVideoDirections,
    val mivoViaTransformationManager: VideoTransformationManager,
    imageTransformationManager: TransformationManager,
    val freeImageGenerationPreferences: BillingChecker,
    val userGenderProvider: UserGenderProvider,
) : ViewModel() {

    /** Whether the user is premium. */
    var isPremium = premiumHandler.isPremium()

    /** True when no second original image was passed in the arguments. */
    val isSingleImage: Boolean = getUriArgument(imagePreviewArguments, "secondOriginalImageUri").let { it == null || it == Uri.EMPTY }
    
    /** Original image URI from the navigation arguments; required. */
    val originalImageUri: Uri = getUriArgument(imagePreviewArguments, "originalImageUri") ?: 
        throw IllegalArgumentException("SaveArgumentsViewModel originalImageUri is null")
    
    /** Second original image URI from the navigation arguments, if any. */
    val secondOriginalImageUri: Uri? = getUriArgument(imagePreviewArguments, "secondOriginalImageUri")

    val resultUriState = MutableStateFlow<Uri?>(null)
    val resultUri: StateFlow<Uri?> = resultUriState.asStateFlow()

    val currentPageState = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = currentPageState.asStateFlow()

    val presetsState = MutableStateFlow<List<PresetUiModel?>>(emptyList())
    val presets: StateFlow<List<PresetUiModel?>> = presetsState.asStateFlow()

    val pendingTransformationState = MutableStateFlow<app.aiimage.TransformationResult?>(null)
    val pendingTransformation: StateFlow<app.aiimage.TransformationResult?> = pendingTransformationState.asStateFlow()
    /**
     * Set while a transformation runs; save() does nothing while it is true.
     */
    val isGenerating = MutableStateFlow(false)

    /** URI of the last saved image; the previous one is deleted when it is replaced. */
    var savedImageUri: Uri? = null

    /** The pager's page (a save started from sharing moves it on). */
    val selectedIndexState = MutableStateFlow(0)

    /** The saved generation the shown result belongs to, when the saved content holds it. */
    val selectedPresetState = MutableStateFlow<ui.model.MeContentUiModel?>(null)

    /** The copy last saved into the device's photos (the screen says "Saved"). */
    val savedUriState = MutableStateFlow<Uri?>(null)

    /** A saved copy waiting to be shared; the screen starts the share and clears it. */
    val shareRequestState = MutableStateFlow<Uri?>(null)

    /** A save that failed: its message. */
    val saveSuccess: (app.gallery.SaveFailure) -> Unit = { toaster.showError(it.messageRes) }

    fun showError(error: Throwable) {
        LoggerHolder.logger.logException(error)
        toaster.showError(tap.photo.boost.restoration.R.string.error_message_save_failed)
    }

    /** A copy is in the device's photos: it replaces the one saved before and, for a share, is shared. */
    suspend fun handleExportedImage(contentUri: Uri, isPhotoEditorShare: Boolean) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            onImageSaved(contentUri, true)
            savedUriState.value = contentUri
            if (isPhotoEditorShare) shareRequestState.value = contentUri
        }
    }

    init {
        // Dismiss the notification of the transformation that opened this screen.
        val transformationId = getStringArgument(imagePreviewArguments, "transformationId")
        if (transformationId != null) {
            val notifications = imageTransformationManager.transformationNotificationManager
            // remove() both looks up and drops the entry, so each transformation id cancels its
            // notification at most once. An id with no entry cancels nothing.
            val notificationId = notifications.cache.remove(transformationId)?.toIntOrNull()
            if (notificationId != null) {
                // A null tag cancels only a notification that was posted without a tag.
                NotificationHelper(notifications.context).notificationManager.cancel(null, notificationId)
            }
        }

        viewModelScope.launch(block = CountedItem(this, null, 0))
        viewModelScope.launch(block = CountedItem(this, null, 1))
        // This job runs on ioDispatcher, while the two above run on the viewModelScope default
        // dispatcher.
        viewModelScope.launch(ioDispatcher, block = TransformationJob(13, this, null))
    }

    /** Couple presets of the given theme, or of all avatar themes, without the excluded one. */
    suspend fun loadCouplePresets(themeId: Long?, excludedId: Long?): List<PresetUiModel> {
        // A null themeId, or one that getTheme does not find, falls back to the couple presets of
        // all avatar themes.
        val presets: List<PresetUiModel> = themeId?.let { mainRepository.getTheme(it) }?.presets
            ?: mainRepository.getThemes(PresetKind.AI_AVATARS)
                .flatMap { it.presets }
                .filter { it.modelName == "dreamo-couple" }
        // The model filter is repeated here because a specific theme's presets are not filtered by
        // model above.
        return presets
            .filter { excludedId == null || it.id != excludedId }
            .filter { it.modelName == "dreamo-couple" }
    }

    /** Grid presets matching the user's gender, one per group, without the excluded one. */
    suspend fun loadGridPresets(excludedId: Long?): List<PresetUiModel> {
        val presets = mainRepository.getThemes(PresetKind.AI_AVATARS_GRID)
            .flatMap { it.presets }
            .filter { it.modelName == "seedream-grid" }
        val gender = toPresetGender(userGenderProvider.currentGender())
        // A null gender from toPresetGender disables the gender filter, and presets with no gender
        // always pass. Only the first preset of each groupId is kept.
        return presets
            .filter { excludedId == null || it.id != excludedId }
            .filter { gender == null || it.gender == null || it.gender == gender }
            .groupBy { it.groupId }
            .mapNotNull { it.value.firstOrNull() }
    }

    /**
     * Presets of the given theme, or a random one per group of all avatar themes.
     * Prefers the model and gender of the excluded preset and leaves out couple presets.
     */
    suspend fun loadAvatarPresets(themeId: Long?, excludedId: Long?): List<PresetUiModel> {
        // Without a theme, one random preset is taken per groupId, so repeated calls can return
        // different lists.
        val presets: List<PresetUiModel> = themeId?.let { mainRepository.getTheme(it) }?.presets
            ?: mainRepository.getThemes(PresetKind.AI_AVATARS)
                .flatMap { it.presets }
                .groupBy { it.groupId }
                .mapNotNull { it.value.randomOrNull() }
        if (presets.isEmpty()) {
            return emptyList()
        }
        // If excludedId is not among the presets, current is null. Then modelName is null, and
        // only presets without a model name count as same model.
        val current = excludedId?.let { id -> presets.firstOrNull { it.id == id } }
        val modelName = current?.modelName
        val gender = current?.gender
        var candidates = presets.filter { excludedId == null || it.id != excludedId }
        if (excludedId != null) {
            val sameModel = candidates.filter { it.modelName == modelName }
            // Same-model narrowing is only a preference. With no match, all remaining candidates
            // are kept.
            if (sameModel.isNotEmpty()) {
                candidates = sameModel
            }
        }
        // Couple presets are dropped after the narrowing and gender steps.
        return candidates
            .filter { gender == null || it.gender == null || it.gender == gender }
            .filter { it.modelName != "dreamo-couple" }
    }

    /**
     * Without replaceSaved nothing is recorded or deleted. With it, the new uri is stored first,
     * and the previous file is deleted only if it differs. A failed delete is only logged.
     */
    fun onImageSaved(uri: Uri, replaceSaved: Boolean) {
        if (replaceSaved) {
            val previousUri = savedImageUri
            savedImageUri = uri
            if (previousUri != null && previousUri != uri) {
                try {
                    context.contentResolver.delete(previousUri, null, null)
                } catch (e: Exception) {
                    LoggerHolder.logger.logException(e)
                }
            }
        }
    }

    /**
     * Ignored while isGenerating is true; otherwise the save runs on ioDispatcher.
     */
    fun save(shareAfterSave: Boolean) {
        if (isGenerating.value) {
            return
        }
        viewModelScope.launch(ioDispatcher, block = SaveJob(false, this, null, true, shareAfterSave, null))
    }


    /** The names the preview's entry (EntryComposableProvider kind 2) reads. */
    val selectedIndex: StateFlow<Int> get() = selectedIndexState
    val avatars: StateFlow<List<PresetUiModel?>> get() = presets
    val theme: StateFlow<ui.model.MeContentUiModel?> get() = selectedPresetState
    /** Read in the entry's composition: collected there, so Save and Share come back once a save ends. */
    val isBusy: Boolean @androidx.compose.runtime.Composable get() = isGenerating.collectAsState().value
    /** How the preview shows its picture (EntryComposableProvider kind 2 hands it to AvatarPackScreen): the result alone; nothing in the tree switches it. */
    val displayMode: StateFlow<app.models.DisplayMode> = MutableStateFlow(app.models.DisplayMode.RESULT).asStateFlow()

    /** The dispatcher the preview's share (app/camera/ActionRunner kind 9) runs on. */
    val dispatcher: CoroutineDispatcher get() = ioDispatcher

    companion object {
        /**
         * The save in its default-arguments form (the preview's ViewModelActionRequested after the
         * interstitial, SwitchFunction0 kind 23): [mask] marks the arguments left at their defaults.
         */
        @JvmStatic
        fun setupFreePlayer(viewModel: ImagePreviewViewModel, shareAfterSave: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) {
            viewModel.save(shareAfterSave)
        }
    }
}
