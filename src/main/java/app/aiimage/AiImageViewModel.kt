package app.aiimage

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.imageloading.AiImageLoadingState
import app.comparison.ComparisonTooltipPreferences
import app.enhance.Complete
import app.navigation.aiimage.ScreenMode
import app.enhance.PhotoEnhancer
import app.enhance.StartLoading
import app.enhance.TransformError
import app.work.ArgumentsHelper
import kotlinx.coroutines.Job
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import servicetype.TransformationServiceType

/**
 * The AI image screen (AiImageDestination): applies the preset or the custom prompt of its
 * arguments to the photo on the server (the model names the transformation) and shows the result.
 * Whether the user may generate (plan, boosts) is checked where the screen is opened from.
 * [recordGeneration] keeps a finished result among the user's saved generations
 * (the me tab), as the app keeps its server generations.
 */
class AiImageViewModel(
    arguments: SavedStateHandle,
    createTransformationRepository: (model: String?) -> PhotoEnhancer,
    private val recordGeneration: suspend (source: Uri, result: java.io.File, model: String?, prompt: String?, title: String) -> Unit = { _, _, _, _, _ -> },
    comparisonTooltipPreferences: ComparisonTooltipPreferences? = null,
    /** The screen's analytics (BackgroundTask kind 13 logs the save on it). */
    val analytics: analytics2.Analytics,
    /** The remote "nsfw_words" that BackgroundTask kind 12 takes out of an edited prompt. */
    val nsfwWordsRemoteValueProvider: remoteconfig.NsfwWordsProvider,
    /** The stored theme of an id with its presets (the opened preset's theme, [models]). */
    private val loadPresetGroups: suspend (themeId: Long) -> List<PresetThemeUiModel> = { emptyList() },
) : ViewModel() {
    private val createRepository = createTransformationRepository
    val sourceUri: Uri = ArgumentsHelper.getUri(arguments, "image_uri")
        ?: throw IllegalArgumentException("AiImageArgumentsViewModel imageUri should not be null")
    /** A second photo (a couple's second person): uploaded after the first and sent with it (extra_ids). */
    private val secondUri: Uri? = ArgumentsHelper.getUri(arguments, "image_2_uri")
    val title: String = ArgumentsHelper.readString(arguments, "title").orEmpty()
    /** [title] (the preset's name) under the name the result screen shows it by. */
    val style: String get() = title
    val screenMode: ScreenMode? = ScreenMode.fromArgument(ArgumentsHelper.readString(arguments, "image_screen_mode"))
    /** The prompt the image is made from (custom_prompt); SwitchLambda kind 4 sets it before [generate]. */
    @JvmField var customPrompt: String? = ArgumentsHelper.readString(arguments, "custom_prompt")
    var prompt: String?
        get() = customPrompt
        set(value) { customPrompt = value }
    var model: String? = ArgumentsHelper.readString(arguments, "model")
        private set(value) {
            field = value
            selectedModelState.value = TransformationServiceType.fromModel(value)
        }
    private val selectedModelState = MutableStateFlow(TransformationServiceType.fromModel(model))
    /** [model] as the transformation it names (the result screen tells the grid model by its id). */
    val selectedModel: StateFlow<TransformationServiceType?> = selectedModelState.asStateFlow()
    private var presetId: String? = ArgumentsHelper.readString(arguments, "preset_id")
    private var themeId: String? = ArgumentsHelper.readString(arguments, "theme_id")
    private val toolType: String? = ArgumentsHelper.readString(arguments, "tool_type")
    /** The preset's picture, shown blurred while its image is made (placeholder_image_url). */
    val placeholderImageUrl: String? = ArgumentsHelper.readString(arguments, "placeholder_image_url")
    /** [placeholderImageUrl] as the preview the result screen (EntryComposableProvider kind 1) shows while the image is made. */
    val previewImage: StateFlow<String?> = MutableStateFlow(placeholderImageUrl).asStateFlow()

    /** The before/after comparison of the photo and the result. */
    val comparison = ImageComparison(comparisonTooltipPreferences)

    private var transformationRepository = createTransformationRepository(model)
    private var events: Job? = null
    private var running: Job? = null

    /** The preset the shown image is made with, once one is picked on this screen. */
    val presetState = PresetState()

    /** Picks the preset the next image is made with. */
    val presetSelector = PresetSelector(presetState)

    private val resultUriState = MutableStateFlow<Uri?>(null)
    val resultUri = resultUriState.asStateFlow()
    /** [resultUri] under the name the result screen (EntryComposableProvider kind 1) reads. */
    val resultImage: StateFlow<Uri?> get() = resultUri
    private val loadingInfoState = MutableStateFlow(AiImageLoadingState())
    /** The running generation: when it started and how long the server said it takes. */
    val loadingInfo = loadingInfoState.asStateFlow()
    private val errorState = MutableStateFlow(false)
    val hasError = errorState.asStateFlow()
    private val savedUriState = MutableStateFlow<Uri?>(null)
    /** Where the shown result was saved in the device's photos; null until it is saved. */
    val savedUri = savedUriState.asStateFlow()

    /**
     * What the result screen (EntryComposableProvider kind 1) hands its intent handler as the preset groups (the first
     * commit's AiImageIntentHandler logs a picked preset's group and place among them): the opened preset's theme.
     */
    val models = MutableStateFlow<List<PresetThemeUiModel>?>(null)
    /** The seedream grid's preset names that wait to be applied (ResultEffect kind 5 hands them to the grid once). */
    val availableModels: StateFlow<List<String>> = MutableStateFlow<List<String>>(emptyList()).asStateFlow()
    /** The seedream grid over the result; nothing in the tree raises it yet. */
    val gridState = MutableStateFlow(GridState())
    /** How the result screen shows the image: the result alone (the before/after animation where [beforeAfterConfig] is on). */
    val displayMode: StateFlow<app.models.DisplayMode> = MutableStateFlow(app.models.DisplayMode.RESULT).asStateFlow()
    /** The full-size result the save takes (BackgroundTask kind 13 saves it): the server's result once it is there. */
    val upscaledUri = MutableStateFlow<Uri?>(null)
    /** The loader that takes the result screen's taps: while the image is made. */
    val showBlockingProgress: Boolean get() = loadingInfo.value.isLoading
    /** The shown result's id: the preset it is made with, if any. */
    val resultId: String? get() = presetId
    /** The remote switch of the result's before/after animation. */
    val beforeAfterConfig = app.restoration.RemoteFeature(nsfwWordsRemoteValueProvider.remoteConfig, "enable_before_after")
    /** The feedback form's choices; the tree names none. */
    val feedbackOptions = FeedbackOptions()

    init {
        collectEvents()
        themeId?.toLongOrNull()?.takeIf { it > 0 }?.let { id ->
            viewModelScope.launch {
                val groups = loadPresetGroups(id)
                models.value = groups
                // The opened preset is the shown one until another is picked (Regenerate remakes it).
                if (presetState.selectedItem.value == null) {
                    presetState.selectedItem.value = groups.flatMap { it.presets }.firstOrNull { it.id.toString() == presetId }
                }
            }
        }
        generate()
    }

    private fun collectEvents() {
        events?.cancel()
        events = viewModelScope.launch {
            transformationRepository.events.collect { event ->
                when (event) {
                    is StartLoading -> {
                        loadingInfoState.value = AiImageLoadingState(
                            isLoading = true, startTimeMs = System.currentTimeMillis(), estimatedDurationMs = event.loaderDurationMs,
                            isIndeterminate = true,
                        )
                    }
                    is Complete -> {
                        resultUriState.value = Uri.fromFile(event.transformedFile)
                        // The server's result is the full-size image: the one the result screen's save takes.
                        upscaledUri.value = resultUriState.value
                        savedUriState.value = null
                        loadingInfoState.value = AiImageLoadingState()
                        recordGeneration(sourceUri, event.transformedFile, model, prompt, title)
                    }
                    is TransformError -> {
                        loadingInfoState.value = AiImageLoadingState()
                        errorState.value = true
                    }
                    else -> Unit
                }
            }
        }
    }

    /** Runs the transformation again from the photo (Regenerate). */
    fun generate() {
        errorState.value = false
        loadingInfoState.value = AiImageLoadingState(isLoading = true, startTimeMs = System.currentTimeMillis(), isIndeterminate = true)
        val request = JSONObject()
        prompt?.let { request.put("prompt", it) }
        presetId?.let { request.put("preset_id", it) }
        themeId?.let { request.put("theme_id", it) }
        toolType?.let { request.put("tool_type", it) }
        running?.cancel()
        running = viewModelScope.launch {
            transformationRepository.startUriTransformation(sourceUri, secondUri, requestJson = request)
        }
    }

    /** The prompt was edited (BackgroundTask kind 12 sets [prompt] first): the image is made again from it. */
    fun onPromptChanged() = generate()

    /** Makes the image again with [preset] (its id, theme and model), from the same photo. */
    fun applyPreset(preset: PresetUiModel) {
        presetId = preset.id.toString()
        themeId = preset.themeId.toString()
        if (preset.model != null && preset.model != model) {
            model = preset.model
            transformationRepository = createRepository(preset.model)
            collectEvents()
        }
        generate()
    }

    /** Stops waiting for the image being made; the screen shows what it showed before. */
    fun cancelGeneration() {
        running?.cancel()
        loadingInfoState.value = AiImageLoadingState()
    }

    /** The shown result is in the device's photos at [uri] (saved by the screen's save gate). */
    fun markSaved(uri: Uri) {
        savedUriState.value = uri
    }
}
