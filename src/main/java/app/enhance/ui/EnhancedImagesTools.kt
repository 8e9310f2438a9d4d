package app.enhance.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enhance.Complete
import app.enhance.PhotoEnhancer
import app.enhance.TransformError
import app.makeup.BeautifyManager
import app.tool.intent.BeautifyBase
import app.tool.intent.BeautifyTool
import app.tool.intent.BlurEdit
import app.tool.intent.BokehBase
import app.tool.intent.BrightenEdit
import app.tool.intent.ColorizeEdit
import app.tool.intent.ColorsEntry
import app.tool.intent.ContrastEdit
import app.tool.intent.CropEdit
import app.tool.intent.FaceEnhanceBase
import app.tool.intent.FaceEnhanceDefault
import app.tool.intent.FaceEnhanceOff
import app.tool.intent.FiltersEdit
import app.tool.intent.HighBokeh
import app.tool.intent.LowBokeh
import app.tool.intent.LowLightFix
import app.tool.intent.MediumBokeh
import app.tool.intent.OffBokeh
import app.tool.intent.RemoveEdit
import app.tool.intent.SharpenTool
import app.tool.intent.SmoothTool
import app.tool.intent.SuperBokeh
import app.tool.intent.ToolItem
import app.tool.intent.ValmerenEdit
import beautify.BeautifyType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import navigation.ScreenArguments
import navigation.booleanArg
import org.json.JSONObject
import tap.photo.boost.restoration.features.restoration.data.service.model.EnhanceArgsModel

/** The bokeh levels of the result, weakest blur first after "off". */
val BOKEH_TOOLS: List<BokehBase> = listOf(OffBokeh.INSTANCE, LowBokeh.INSTANCE, MediumBokeh.INSTANCE, HighBokeh.INSTANCE, SuperBokeh.INSTANCE)

/** The edit tools of the result, in the order the result screen offers them. */
val EDIT_TOOLS: List<BeautifyTool> = listOf(
    CropEdit.INSTANCE, BrightenEdit.INSTANCE, ContrastEdit.INSTANCE, FiltersEdit.INSTANCE, SharpenTool.INSTANCE,
    SmoothTool.INSTANCE, BlurEdit.INSTANCE, RemoveEdit.INSTANCE, ValmerenEdit.INSTANCE, ColorizeEdit.INSTANCE,
)

/**
 * The enhance options a result was made with: the face-enhance mode, the bokeh level, the
 * low-light fix and colours. Choosing a face mode or a bokeh level replaces the one of its group;
 * low light and colours switch on and off.
 */
data class EnhanceSelection(val face: FaceEnhanceBase, val bokeh: BokehBase, val lowLight: Boolean, val colors: Boolean) {
    fun with(tool: ToolItem): EnhanceSelection = when (tool) {
        is FaceEnhanceBase -> copy(face = tool)
        is BokehBase -> copy(bokeh = tool)
        is LowLightFix -> copy(lowLight = !lowLight)
        is ColorsEntry -> copy(colors = !colors)
        else -> this
    }

    fun isSelected(tool: ToolItem): Boolean = when (tool) {
        is FaceEnhanceBase -> face == tool
        is BokehBase -> bokeh == tool
        is LowLightFix -> lowLight
        is ColorsEntry -> colors
        else -> false
    }

    /**
     * The enhance request's arguments for this selection, read back the same way from a finished
     * run (face enhance = "enhance", colours = "restore", low light = "lowlight", bokeh = "focus"
     * with its level as "focus_value").
     */
    fun toArgs(userType: String) = EnhanceArgsModel(
        enhance = face != FaceEnhanceOff.INSTANCE,
        lowlight = lowLight,
        upsampler = true,
        restore = colors,
        faceRestorator = if (face == FaceEnhanceOff.INSTANCE) null else "boostformer",
        blur = bokeh.level != null,
        focusValue = bokeh.level,
        userType = userType,
    )

    companion object {
        /** The selection the result destination's arguments name. */
        fun from(arguments: ScreenArguments): EnhanceSelection {
            val bokehValue = arguments.raw("bokeh_value")?.toFloatOrNull()
            return EnhanceSelection(
                face = if (arguments.booleanArg("is_face_enhance_checked")) FaceEnhanceDefault.INSTANCE else FaceEnhanceOff.INSTANCE,
                // A value with no matching level selects none of them: it shows as "off".
                bokeh = BOKEH_TOOLS.firstOrNull { bokehValue != null && it.level == bokehValue } ?: OffBokeh.INSTANCE,
                lowLight = arguments.booleanArg("is_low_light_enabled"),
                colors = arguments.booleanArg("is_colors_checked"),
            )
        }
    }
}

/** The route of the editor tool [tool] over the result: crop takes both images, the others the result. */
fun editToolRoute(tool: BeautifyTool, before: Uri, after: Uri): String? {
    val image = Uri.encode(after.toString())
    return when (tool) {
        is CropEdit -> "CropDestination/${Uri.encode(before.toString())}/$image"
        is BrightenEdit -> "BrightenDestination/$image"
        is ContrastEdit -> "ContrastDestination/$image"
        is FiltersEdit -> "FiltersDestination/$image"
        is SharpenTool -> "SharpenDestination/$image"
        is SmoothTool -> "SmoothDestination/$image"
        is BlurEdit -> "BlurDestination/$image"
        is RemoveEdit -> "RemoveDestination/$image"
        is ValmerenEdit -> "ValmerenDestination/$image"
        else -> null
    }
}

/**
 * The result screen's state: the before and after images and the options they were made with.
 * Choosing another option runs the enhance again on the before image with the new arguments
 * (a selection seen before shows its kept result at once); a failed run puts the previous
 * options back and reports [errors]. An edit tool's result replaces the images.
 */
class EnhancedImagesToolsViewModel(
    before: Uri,
    after: Uri?,
    initial: EnhanceSelection,
    private val newEnhancer: () -> PhotoEnhancer,
    private val userType: () -> String,
    private val moshi: Moshi,
    private val beautifyManager: BeautifyManager? = null,
) : ViewModel() {
    private val beforeState = MutableStateFlow(before)
    val beforeImage = beforeState.asStateFlow()
    private val afterState = MutableStateFlow(after)
    val afterImage = afterState.asStateFlow()
    private val selectionState = MutableStateFlow(initial)
    val selection = selectionState.asStateFlow()

    /** The option whose run is under way, or null. */
    private val runningState = MutableStateFlow<ToolItem?>(null)
    val running = runningState.asStateFlow()
    private val errorChannel = Channel<Unit>(Channel.BUFFERED)
    val errors = errorChannel.receiveAsFlow()
    private val results = mutableMapOf<EnhanceSelection, Uri>().apply { after?.let { put(initial, it) } }
    private var job: Job? = null

    /** The beautify tools on, applied to [plainAfter]; the tools are offered when that photo shows a face. */
    private val beautyState = MutableStateFlow<Set<BeautifyType>>(emptySet())
    val beauty = beautyState.asStateFlow()
    private val hasFacesState = MutableStateFlow(false)
    val hasFaces = hasFacesState.asStateFlow()
    private var plainAfter: Uri? = after

    init {
        checkFaces()
    }

    /** A new photo without beautify: the tools start over, and are offered if it shows a face. */
    private fun showPlain(image: Uri) {
        plainAfter = image
        afterState.value = image
        beautyState.value = emptySet()
        checkFaces()
    }

    private fun checkFaces() {
        val manager = beautifyManager ?: return
        val image = plainAfter ?: beforeState.value
        viewModelScope.launch { hasFacesState.value = manager.hasFaces(image) }
    }

    /**
     * Switches the beautify tool [tool] on or off: the photo is the enhanced one with the tools now on
     * (none: the enhanced photo itself); a failed run puts the previous tools back.
     */
    fun onBeautify(tool: BeautifyBase) {
        val manager = beautifyManager ?: return
        if (runningState.value != null) return
        val previous = beautyState.value
        val next = if (tool.type in previous) previous - tool.type else previous + tool.type
        beautyState.value = next
        val plain = plainAfter ?: beforeState.value
        if (next.isEmpty()) {
            afterState.value = plain
            return
        }
        runningState.value = tool
        job = viewModelScope.launch {
            val result = manager.beautify(plain, next)
            runningState.value = null
            if (result != null) {
                afterState.value = result
            } else {
                beautyState.value = previous
                errorChannel.trySend(Unit)
            }
        }
    }

    fun onToolSelected(tool: ToolItem) {
        val previous = selectionState.value
        val next = previous.with(tool)
        if (next == previous) return
        selectionState.value = next
        job?.cancel()
        results[next]?.let {
            runningState.value = null
            showPlain(it)
            return
        }
        runningState.value = tool
        job = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { enhance(beforeState.value, next) }
            runningState.value = null
            if (result != null) {
                results[next] = result
                showPlain(result)
            } else {
                selectionState.value = previous
                errorChannel.trySend(Unit)
            }
        }
    }

    /** An editor tool handed back [after] (and, for crop, [before]). */
    fun onEdited(before: Uri?, after: Uri) {
        job?.cancel()
        runningState.value = null
        results.clear()
        before?.let { beforeState.value = it }
        showPlain(after)
    }

    private suspend fun enhance(image: Uri, selection: EnhanceSelection): Uri? = coroutineScope {
        val enhancer = newEnhancer()
        val json = JSONObject(moshi.adapter(EnhanceArgsModel::class.java).toJson(selection.toArgs(userType())))
        val outcome = async(start = CoroutineStart.UNDISPATCHED) { enhancer.events.first { it is Complete || it is TransformError } }
        try {
            enhancer.enhancePhoto(image, null, json)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            outcome.cancel()
            return@coroutineScope null
        }
        // A run that ended without its last event counts as failed.
        val event = withTimeoutOrNull(5_000) { outcome.await() }
        outcome.cancel()
        (event as? Complete)?.let { Uri.fromFile(it.transformedFile) }
    }
}
