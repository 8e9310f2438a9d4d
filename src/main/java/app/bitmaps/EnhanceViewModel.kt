/*
 * Holds the state of a photo-enhancement screen: which enhancement tools are on, a loading flag, a
 * per-tool loading indicator and the before/after bitmap pair. The init block seeds the tool-state
 * map held by toolsStateManager from the navigation arguments and caches the initial result under
 * that selection. onToolClick then flips tools in that same map, keeps a snapshot for resetTools,
 * and either reuses a cached result uri from ToolImageCache or publishes a loading indicator.
 * transform decodes only the images whose uri changed and publishes Success or Failure into
 * sourceStateFlow. Each change to the tool map is followed by toolsStateManager.refresh().
 */
package app.bitmaps

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.arguments.getBoolean
import app.arguments.getUri
import app.beautify.BeautifyFeature
import app.common.AdPlacementProvider
import app.common.ZalriToDirections
import app.common.AppUtils
import data.events.EventChannelHolder
import app.common.IntentHandlerOwner
import app.common.ScreenshotBlockConfig
import app.common.TemporaryFileSaver
import app.common.Toaster
import app.device.AppEnvironment
import app.editor.enhance.BoostformerTool
import app.editor.enhance.ColorsOption
import app.editor.enhance.EnhanceGroupOption
import app.editor.enhance.EnhanceOption
import app.editor.enhance.HighStrength
import app.editor.enhance.LoaderStatus
import app.editor.enhance.LowStrength
import app.editor.enhance.MediumStrength
import app.editor.enhance.ModuleDescriptor
import app.editor.enhance.OffEnhanceOption
import app.editor.enhance.OffStrength
import app.editor.enhance.Selectable
import app.editor.enhance.SuperStrength
import app.editor.enhance.TransientOption
import app.enhance.PhotoEnhancer
import app.events.EventSource
import app.makeup.model.EnhancedImagesModel
import app.makeup.model.ToolLoadingState
import app.navargs.EnhancedImagesArguments
import app.navigation.RestorationDirections
import app.onetimepref.OneTimePrefHolder
import app.resources.ComparisonTooltipPreferences
import app.state.Failure
import app.state.Success
import app.state.UiState
import ui.constraint.Zero
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnhanceViewModel
    (
    internal val arguments: EnhancedImagesArguments,
    internal val enhanceRepository: PhotoEnhancer,
    internal val jsonMapper: Moshi,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: AnalyticsDispatcher,
    private val temporaryFileSaver: TemporaryFileSaver,
    private val toaster: Toaster,
    private val comparisonTooltipPreferences: ComparisonTooltipPreferences,
    private val colorizeTryFreeTooltipPreferences: OneTimePrefHolder,
    private val colorizeAllowancePreferences: OneTimePrefHolder,
    private val intentHandler: EventChannelHolder,
    internal val toolImageCache: ToolImageCache,
    internal val toolsStateManager: ZalriToDirections,
    private val beautifyManager: AppEnvironment,
    private val faceDetectionManager: AdPlacementProvider,
    private val premiumHandler: app.flags.PremiumStatus,
    private val freeColorizeAllowancePreferences: OneTimePrefHolder,
    private val restorationDirections: RestorationDirections,
    internal val userTypeProvider: app.util.ObjectHolder,
    application: Application,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
) : AndroidViewModel(application), IntentHandlerOwner, EventSource {
    // Last tool accepted by onToolClick; it is set before the cache lookup, so it also records
    // clicks that were answered from the cache.
    var selectedTool: EnhanceOption? = null
    // Uri of the current before image; transform replaces it only when it is given a different
    // non-null uri.
    private var originalUri: Uri? = arguments.beforeUri

    // Uri of the current result, read from the "after" argument; getCurrentUri prefers it over
    // originalUri.
    private var resultUri: Uri? = arguments.getUri("after")
    // Starts at Zero and changes only in transform, to Success with both bitmaps or to Failure.
    @JvmField internal val sourceStateFlow = MutableStateFlow<UiState<EnhancedImagesModel>>(
        Zero
    )
    val sourceState
        = sourceStateFlow.asStateFlow()
    private val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()

    // onToolClick reads this map to refuse tools whose status is DISABLED.
    val toolStatuses: StateFlow<Map<EnhanceOption, LoaderStatus>>
        =
        toolsStateManager.toolStatuses
            as StateFlow<Map<EnhanceOption, LoaderStatus>>

    // Null means no tool indicator is shown; onToolClick sets it, and resetTools and an empty
    // applyTools clear it.
    private val bitmapFlow = MutableStateFlow(
        null as ToolLoadingState?
    )
    val bitmapState
        = bitmapFlow.asStateFlow()
    val screenshotBlocked = screenshotBlockConfigProvider.blockScreenshots

    override fun getIntentEvents(): Flow<*>
        = intentHandler.events

    override fun getIntentHandler(): EventChannelHolder
        = intentHandler

    init {
        val faceSelected
            = arguments.getBoolean("is_face_enhance_checked")
        val lowLightSelected = arguments.getBoolean("is_low_light_enabled")
        // Read straight from savedStateHandle; a missing value or one that is not a Float gives
        // null, which selects OffStrength below.
        val bokehValue = arguments.savedStateHandle.get<Any>("bokeh_value") as? Float
        val colorsSelected = arguments.getBoolean("is_colors_checked")
        // The cast map is mutated in place, so initialMap is the same object as toolStates and not
        // a copy.
        val initialMap =
            (toolsStateManager.toolStates as java.util.LinkedHashMap<
                EnhanceOption,
                Boolean,
                >)
                .apply {
                    set(OffEnhanceOption, !faceSelected)
                    set(BoostformerTool, faceSelected)
                    if (bokehValue != null) {
                        // Only the strength whose value equals the saved bokeh value is turned on;
                        // if none match, no strength entry is set here.
                        listOf(
                            OffStrength,
                            LowStrength,
                            MediumStrength,
                            HighStrength,
                            SuperStrength,
                        )
                            .find {
                                it.value == bokehValue
                            }
                            ?.let {
                                set(it, true)
                            }
                    } else {
                        set(OffStrength, true)
                    }
                    set(ModuleDescriptor, lowLightSelected)
                    set(ColorsOption, colorsSelected)
                }
        toolsStateManager.refresh()
        // toMap() takes a copy, so later in-place edits of toolStates do not alter the saved
        // selection.
        toolsStateManager.savedToolStates = initialMap.toMap()

        // Remember the initial result for the initial tool selection.
        resultUri?.let {
            val selectedTools = toolsStateManager.toolStates as java.util.LinkedHashMap<EnhanceOption, Boolean>
            // Stores the incoming result under the key of the enabled tools, so returning to this
            // exact selection later is a cache hit in onToolClick.
            toolImageCache.cache[toolImageCache.keyOf(selectedTools)] = it
        }
        viewModelScope
            .launch {
            }
        viewModelScope.launch {
        }
    }

    // Keeps the enabled entries that are Selectable, in the map's insertion order, and returns
    // their features; with none enabled the array is empty.
    fun getSelectedTools(): Array<BeautifyFeature>
        = (
        toolsStateManager.toolStates
            as java.util.LinkedHashMap<EnhanceOption, Boolean>
        ).filter { it.key is Selectable && it.value }
        .keys
        .map { it as Selectable }
        .map { it.feature }
        .toTypedArray<BeautifyFeature>()

    // Gives null for a null uri, for a stream the resolver cannot open or for data BitmapFactory
    // cannot decode; use closes the stream.
    private suspend fun loadBitmap(uri: Uri?): Bitmap? = (uri?.let {
        withContext(ioDispatcher) {
            getApplication<Application>().contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        }
    })

    fun getCurrentUri(): Uri?
        = resultUri
        ?: originalUri

    fun onToolClick(tool: EnhanceOption) {
        val toolStatus = (
            toolStatuses.value as Map<EnhanceOption, LoaderStatus>
        )
            .get(tool)
        // A tool with no status entry takes the else branch and is processed as usual.
        when (toolStatus) {
            LoaderStatus.DISABLED -> {
                // Only ModuleDescriptor shows a toast when disabled; other disabled tools are
                // ignored without feedback.
                if (tool == ModuleDescriptor) toaster.showToast(resId = 2131951803)
                return
            }
            else -> Unit
        }
        selectedTool = tool
        val newToolSelectionState = toolsStateManager.isSelected(tool).not()
        if (tool is ColorsOption) {
            analytics.logEvent(
                AppUtils.analyticsEvent(
                    "colors_start",
                    "action" to if (newToolSelectionState) "on" else "off",
                )
            )
        }
        val oldState = toolsStateManager.toolStates
            as java.util.LinkedHashMap<EnhanceOption, Boolean>
        // Snapshot taken before any change; resetTools restores this exact map.
        toolsStateManager.previousToolStates = oldState
            .toMap()
        // Tools of an exclusive group switch each other off.
        when (tool.group?.isExclusive) {
            // In an exclusive group every member is cleared first. Clicking a member that is
            // already on gives newToolSelectionState false, so the whole group ends up off.
            true -> oldState.forEach {
                val option = it.key
                if (option.group == tool.group) oldState
                    .set(option, false)
            }
            else -> Unit
        }
        oldState.set(tool, newToolSelectionState)
        // Transient tools change the live map but never the saved selection.
        if (tool !is TransientOption) toolsStateManager.savedToolStates = oldState.toMap()
        toolsStateManager.refresh()
        val cached = toolImageCache.getCachedUri(
            toolsStateManager.toolStates as java.util.LinkedHashMap<EnhanceOption, Boolean>
        )
        // Cache hit: the stored uri is shown through transform and no loading indicator is
        // published.
        if (cached != null) {
            viewModelScope.launch {
                transform(afterUri = cached)
            }
            return
        }
        // OffEnhanceOption uses a fixed label resource; the listed tool kinds use their own
        // labelResId, any other tool gets no label.
        val toolLabelResId = when {
            tool is OffEnhanceOption -> 2131952332
            tool is EnhanceGroupOption || tool is Selectable || tool == ModuleDescriptor || tool == ColorsOption -> tool.labelResId
            else -> null
        }
        // The indicator shows loading only when a tool other than OffEnhanceOption is being
        // switched on.
        val isLoading = if (tool == OffEnhanceOption) false else newToolSelectionState
        val loadingState = ToolLoadingState(isLoading, toolLabelResId)
        bitmapFlow.value = loadingState
        viewModelScope.launch {
        }
    }

    // previousToolStates must be non-null here, since the !! throws otherwise; in this class only
    // onToolClick sets it.
    fun resetTools(audibly: Boolean) {
        (
            toolsStateManager.toolStates
                as java.util.LinkedHashMap<EnhanceOption, Boolean>
        )
            .apply {
                clear()
                putAll(toolsStateManager.previousToolStates!!)
            }
        toolsStateManager.refresh()
        bitmapFlow.value = null
        // With audibly true it navigates and returns without the message; otherwise only the
        // message is shown.
        if (audibly) return restorationDirections.navigate("LAST_TOOL", 2131951814, 2131951811)
        toaster.showMessage(2131951815)
    }

    fun applyTools(fromAi: Boolean, vararg sharedTools: BeautifyFeature) {
        // No features means nothing to apply, so only the loading indicator is cleared.
        if (sharedTools.isEmpty()) {
            bitmapFlow.value = null
            return
        }
        viewModelScope.launch {
        }
    }

    fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        // A new Job is assigned to detectionJob on each non-null bitmap.
        faceDetectionManager.detectionJob = Job()
        viewModelScope.launch {
        }
    }

    // Reloads only the images whose uri changed and publishes the pair.
    private suspend fun transform(
        originalUri: Uri? = arguments.beforeUri,
        afterUri: Uri?,
        errorAction: (() -> Unit)? = null,
        successAction: (((first: Bitmap, second: Bitmap) -> Unit))? = null,
    ) {
        // True only for a non-null uri that differs from the stored one, and in that case the
        // field is updated as a side effect; with the default argument equal to the stored uri it
        // stays false.
        val originalChanged = originalUri?.takeIf {
            it !=
                this@EnhanceViewModel.originalUri
        }?.let {
            this@EnhanceViewModel.originalUri =
                it
        } != null
        val afterChanged = afterUri?.takeIf { it != resultUri }?.let { resultUri = it } != null
        // Takes the current value once; Zero or Failure give null here.
        val _originalBitmap = sourceState
            .map { it as? Success<EnhancedImagesModel> }
            .first()
        // An unchanged uri reuses the bitmap already in the Success state instead of decoding it
        // again.
        val originalBitmap = if (originalChanged.not()) _originalBitmap
            ?.data
            ?.before
        else loadBitmap(this@EnhanceViewModel.originalUri)
        val afterBitmap = if (afterChanged.not()) _originalBitmap
            ?.data
            ?.after
        else loadBitmap(resultUri)
            .also {
                // Only a newly loaded result bitmap is passed on to saveBitmap.
                if (afterChanged) saveBitmap(it)
            }
        sourceStateFlow.update {
            // Failure also follows when the previous state was not a Success, even if both bitmaps
            // are available.
            if (originalBitmap == null || afterBitmap == null
                || _originalBitmap == null
            ) {
                // Both callbacks run inside update's lambda, which update repeats if another
                // writer changes the value between the read and the write.
                errorAction?.invoke()
                Failure(Throwable())
            }

            else EnhancedImagesModel(originalBitmap, afterBitmap)
                .apply {
                    successAction?.invoke(before, after)
                }
                .let {
                    Success(it, null)
                }
        }
    }

    fun setLoading(loading: Boolean) {
        // Published through loadingState.
        loadingFlow.value = loading
    }
}
