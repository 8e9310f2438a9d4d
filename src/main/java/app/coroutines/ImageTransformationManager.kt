package app.coroutines

import android.net.Uri
import app.enhance.Complete
import app.enhance.PhotoEnhancer
import app.enhance.TransformError
import app.makeup.BeautifyManager
import app.tool.intent.BeautifyBase
import app.tool.intent.BokehBase
import app.tool.intent.ColorsEntry
import app.tool.intent.FaceEnhanceBase
import app.tool.intent.FaceEnhanceOff
import app.tool.intent.LowLightFix
import app.tool.intent.ToolItem
import cache.ToolImageCacheManager
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import tap.photo.boost.restoration.features.restoration.data.model.dto.EnhanceArgsModel
import toolstate.ToolsStateManager

/**
 * Makes the result screen's image for a tool change ([EnhancedImagesViewModel.onToolSelected]
 * calls [transform]) from the selection in [toolsStateManager]: an option of the server's enhance
 * (face mode, bokeh, low light, colours) runs the enhance again on the before image with the
 * selection's arguments; a beautify tool runs on the device, on the result the selection has
 * without the beautify tools. The beautify tools that are on apply to a new server result too.
 * What came of it goes to [results].
 */
class ImageTransformationManager(
    private val toolsStateManager: ToolsStateManager,
    private val toolImageCacheManager: ToolImageCacheManager,
    private val newEnhancer: () -> PhotoEnhancer,
    private val userType: () -> String,
    private val moshi: Moshi,
    private val beautifyManager: BeautifyManager,
) {
    sealed interface Result {
        /** The selection's image is [uri]. */
        data class Done(val uri: Uri) : Result

        /** The run failed; [isInternetIssue] when the network was the cause. */
        data class Failed(val isInternetIssue: Boolean) : Result
    }

    private val resultChannel = Channel<Result>(Channel.BUFFERED)
    val results = resultChannel.receiveAsFlow()

    suspend fun transform(tool: ToolItem, isSelected: Boolean, imageUri: Uri) {
        val states = toolsStateManager.toolStates.toMap()
        val beautify = states.filter { (item, on) -> item is BeautifyBase && on }.keys.map { (it as BeautifyBase).beautifyType }
        val result = try {
            if (tool is BeautifyBase) {
                val plain = toolImageCacheManager.cachedImages[ToolImageCacheManager.stateKey(states.filterKeys { it !is BeautifyBase })]
                plain?.let { applyBeautify(it, beautify) }?.let { Result.Done(it) } ?: Result.Failed(false)
            } else {
                val enhanced = withContext(Dispatchers.IO) { enhance(imageUri, argsOf(states)) }
                enhanced?.let { applyBeautify(it, beautify) }?.let { Result.Done(it) } ?: Result.Failed(false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Result.Failed(true)
        }
        resultChannel.send(result)
    }

    private suspend fun applyBeautify(image: Uri, types: List<beautify.BeautifyType>): Uri? =
        if (types.isEmpty()) image else beautifyManager.beautify(image, true, types.toTypedArray())

    /**
     * The enhance request's arguments for [states] (face enhance = "enhance" with the boostformer
     * restorer, colours = "restore", low light = "lowlight", bokeh = "focus" with its level).
     */
    private fun argsOf(states: Map<ToolItem, Boolean>): EnhanceArgsModel {
        val on = states.filterValues { it }.keys
        val face = on.firstOrNull { it is FaceEnhanceBase }
        val bokeh = on.firstOrNull { it is BokehBase } as BokehBase?
        val faceOn = face != null && face != FaceEnhanceOff.INSTANCE
        return EnhanceArgsModel(
            enhance = faceOn,
            lowlight = LowLightFix.INSTANCE in on,
            upsampler = true,
            restore = ColorsEntry.INSTANCE in on,
            faceRestorator = if (faceOn) "boostformer" else null,
            blur = bokeh?.bokehFactor != null,
            focusValue = bokeh?.bokehFactor,
            userType = userType(),
        )
    }

    private suspend fun enhance(image: Uri, args: EnhanceArgsModel): Uri? = coroutineScope {
        val enhancer = newEnhancer()
        val json = JSONObject(moshi.adapter(EnhanceArgsModel::class.java).toJson(args))
        val outcome = async(start = CoroutineStart.UNDISPATCHED) { enhancer.events.first { it is Complete || it is TransformError } }
        try {
            enhancer.enhancePhoto(image, null, json)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            outcome.cancel()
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
