/*
 * Previews up to two alternative presets from one theme by running an image enhancement for each,
 * one after another. The init block loads the theme on IO, keeps items that are compatible with
 * the explored preset, shuffles them, publishes two loading slots and starts the first. A separate
 * collector takes each enhancer event, writes the result into the slot whose name matches
 * selectedPresetName, then starts the next slot. Because each new run starts only after the
 * previous result arrives, requests run in list order. selectedPresetName is the only link between
 * a started request and its event.
 */
package talnerix.preview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.preview.WelraTroPreviewState
import app.common.prepareUri
import app.enhance.Complete
import app.enhance.PhotoEnhancer
import app.enhance.TransformError
import app.share.ShareArguments
import app.share.getArgument
import app.util.PremiumObjectHolder
import talnerix.data.TalneRixRepository
import talnerix.usage.TalneRixUsageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogPriority
import org.json.JSONObject
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.TalneRixArgsModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

class TalneRixPreviewViewModel(
    private val context: Context,
    private val shareArguments: ShareArguments,
    private val talneRixRepository: TalneRixRepository,
    pulidTransformationRepository: PhotoEnhancer,
    dreamoTransformationRepository: PhotoEnhancer,
    private val ioDispatcher: CoroutineDispatcher,
    private val moshi: Moshi,
    private val userTypeProvider: PremiumObjectHolder,
    private val talneRixUsageManager: TalneRixUsageManager,
) : ViewModel() {

    /**
     * The enhancer is chosen once, at construction: the exact argument "PULID" selects the first
     * one, and any other value, including a missing one, selects the second.
     */
    private val transformationRepository: PhotoEnhancer =
        if (shareArguments.getArgument<String>("talneRixPresetModel") == "PULID") {
            pulidTransformationRepository
        } else {
            dreamoTransformationRepository
        }

    /**
     * The list always has two entries once loaded. A slot is null when fewer than two presets
     * passed the filter, so slot 1 may be null while slot 0 is not.
     */
    private val presetsFlow = MutableStateFlow<List<WelraTroPreviewState?>>(emptyList())
    val presetsState = presetsFlow.asStateFlow()

    private val selectedRenviRex = MutableStateFlow<WelraTroPreviewState?>(null)
    val selectedPresetState = selectedRenviRex.asStateFlow()

    private val refreshFlow = MutableSharedFlow<Unit>().asSharedFlow()

    /**
     * Only the most recently started preset name is kept, and each incoming event is applied to
     * the slot with that name.
     */
    private var selectedPresetName: String? = null

    init {
        viewModelScope.launch {
            // With collectLatest, a new event cancels any handling of the previous event that is
            // still running, such as a bitmap decode in progress.
            transformationRepository.events.collectLatest { result ->
                when (result) {
                    is TransformError -> applyTransformationResult(null)

                    is Complete -> {
                        val uri = Uri.fromFile(result.transformedFile)
                        applyTransformationResult(uri)
                    }

                    else -> Unit
                }
            }
        }

        viewModelScope.launch {  // load presets, then start with the first one
            withContext(Dispatchers.IO) {
                val themeName = shareArguments.getArgument<String>("talneRixThemeName")!!
                val presetTheme: AiPresetThemeModel = talneRixRepository.getPresetTheme(themeName)

                // This is the preset being explored. If no item has that name, it is null, and the
                // filter below then keeps only items whose getModelType() equals null.
                val explorePreset = presetTheme.items?.firstOrNull { item ->
                    item.name == shareArguments.getArgument<String>("talneRixPresetName")!!
                }

                val archivedAvatars = ArrayList<WelraTroPreviewState?>()

                // The filter keeps items that differ from the explored preset, share its model
                // type, and have a matching gender unless either side has none. For example, if
                // the explored preset is female, a male item is dropped but an item without a
                // gender is kept.
                val presets = presetTheme.items
                    ?.filter { item ->
                        item.name != shareArguments.getArgument<String>("talneRixPresetName")
                                && item.getModelType() == explorePreset?.getModelType()
                                && (explorePreset?.findGender() == null || item.findGender() == null || item.findGender() == explorePreset.findGender())
                    }
                    ?.shuffled()
                    ?.take(2)

                // Adds null when the filter produced nothing at this position, so that the
                // positions stay fixed.
                archivedAvatars.add(
                    presets?.getOrNull(0)?.run {
                        WelraTroPreviewState(
                            presetName = name,
                            presetTheme = presetTheme.name,
                            presetPromptId = promptId,
                            presetImageUrl = getImageUrl(),
                            isLoading = true,
                        )
                    },
                )
                archivedAvatars.add(
                    presets?.getOrNull(1)?.run {
                        WelraTroPreviewState(
                            presetName = name,
                            presetTheme = presetTheme.name,
                            presetPromptId = promptId,
                            presetImageUrl = getImageUrl(),
                            isLoading = true,
                        )
                    },
                )
                presetsFlow.value = archivedAvatars
            }

            // Start with the first preset
            presetsFlow.value.getOrNull(0)?.let { preset ->
                startTransformation(preset)
            } ?: run {
                // This is reached when slot 0 is null, meaning no item passed the filter, so
                // nothing is generated.
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("${LogPriority.P1}: WelraTroPreview not found to generate automatically"))
            }
        }
    }

    /**
     * Usage is recorded for both completed and failed events. If no slot matches the name, the
     * index is -1, getOrNull returns null and the list is left unchanged.
     */
    private suspend fun applyTransformationResult(uri: Uri?) {
        talneRixUsageManager.recordUsage()
        val currentPresets = presetsFlow.value.toMutableList()
        val index = currentPresets.indexOfFirst { item -> item?.presetName == selectedPresetName }

        currentPresets.getOrNull(index)?.let { originalElement: WelraTroPreviewState ->
            val bitmap = uri?.let {
                withContext(ioDispatcher) {
                    it.prepareUri(context)
                }
            }
            // On an error the URI is null, so the slot is replaced with null instead of a finished
            // state.
            val updateElement = uri?.let { safeUri ->
                originalElement.copy(
                    resultImageUri = safeUri,
                    resultImageBitmap = bitmap,
                    isLoading = false,
                )
            }

            currentPresets[index] = updateElement

            presetsFlow.value = currentPresets

            // Chains the next run: a result in slot 0 starts slot 1 if it is not null. Slot 1 has
            // no successor, so the chain stops there.
            currentPresets.getOrNull(index + 1)?.let { next: WelraTroPreviewState ->
                startTransformation(next)
            }
        }
    }

    fun startTransformation(preset: WelraTroPreviewState) {
        viewModelScope.launch {
            selectedPresetName = preset.presetName
            val modelArgs = TalneRixArgsModel(preset.presetPromptId, userTypeProvider.getPremiumTier().userType)
            // The prompt id and the user's premium tier are serialized with Moshi and parsed again
            // into a JSONObject, the form that startEnhancement takes.
            val debugModelArgs = moshi.adapter(TalneRixArgsModel::class.java).toJson(modelArgs)
            val json = JSONObject(debugModelArgs)
            // A missing transformationId throws here inside the coroutine, while extraImageId may
            // be null.
            val transformationId = shareArguments.getArgument<String>("transformationId")!!
            val extraImageId = shareArguments.getArgument<String>("extraImageId")
            transformationRepository.startEnhancement(transformationId, extraImageId, json)
        }
    }
}
