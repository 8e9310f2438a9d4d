package previewargs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.home.compose.composedValue

/**
 * What the AI generation screen hands back to home for a custom create: the photo
 * ([GenerationResult.primary]; without one from the generator, the photo picked for it), the prompt
 * ([GenerationResult.secondary]), the kind of result and its cost; without one, what the image preview's "Bring alive"
 * hands home ([GenerationResult.fromPreview]).
 */
object ImagePreviewArgumentReader {
    const val IMAGE_URI = "image_uri_from_ai_generation"
    const val CUSTOM_PROMPT = "custom_prompt_from_ai_generation"
    const val GENERATION_TYPE = "generation_type_from_ai_generation"
    const val ASPECT_RATIO = "aspect_ratio_from_ai_generation"
    const val BOOST_COST = "boost_cost_from_ai_generation"
    /** Set while the media picker is open for a custom create's photo. */
    const val PENDING_CUSTOM_CREATE = "HomeScreen_PENDING_CUSTOM_CREATE"
    const val PICKED = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"

    val RESULTS = listOf(IMAGE_URI, CUSTOM_PROMPT, GENERATION_TYPE, ASPECT_RATIO, BOOST_COST)

    /** What the image preview's "Bring alive" hands home (ImagePreviewIntentHandler), read in the same order. */
    val PREVIEW_RESULTS = RESULTS.map { it.replace("_ai_generation", "_image_preview") }

    @JvmStatic
    fun rememberImagePreviewArguments(entry: NavBackStackEntry, composer: Composer): GenerationResult = composedValue(composer) {
        val handle = entry.savedStateHandle
        val image = remember(handle) { handle.getStateFlow<Any?>(IMAGE_URI, null) }.collectAsState()
        val prompt = remember(handle) { handle.getStateFlow<String?>(CUSTOM_PROMPT, null) }.collectAsState()
        val picked = remember(handle) { handle.getStateFlow<List<String>?>(PICKED, null) }.collectAsState()
        val pending = handle.get<Boolean>(PENDING_CUSTOM_CREATE) == true
        val preview = remember(handle) { handle.getStateFlow<String?>(PREVIEW_RESULTS[1], null) }.collectAsState()
        if (prompt.value == null && preview.value != null) {
            GenerationResult(handle.get<String>(PREVIEW_RESULTS[0]), preview.value, handle.get<String>(PREVIEW_RESULTS[2]), null, true)
        } else GenerationResult(
            image.value?.toString() ?: picked.value?.firstOrNull()?.takeIf { pending },
            prompt.value,
            handle.get<String>(GENERATION_TYPE),
            handle.get<Any>(BOOST_COST) as? Int,
        )
    }

    /** A custom create's request (null prompt while there is none). */
    data class GenerationResult(val primary: String?, val secondary: String?, val type: String?, val boostCost: Int?, val fromPreview: Boolean = false)
}
