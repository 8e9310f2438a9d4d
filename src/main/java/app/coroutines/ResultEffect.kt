package app.coroutines

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.colorize2.ColorizeViewModel
import app.editresult.ImageSaveResult
import app.nav.NavigatorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An entry's effect on a result handed back to it (EntryComposableProvider's LaunchedEffect bodies), by kind:
 * 0 the enhance result's colorize answer (CLICKED_YES: a yes colorizes the result image and drops the answer;
 * PhotoActionContinuation's caseOne, as actions.ConditionalAction variant 2 starts the same colorize over the same two
 * view models); 5 the AI image's model list (caseFive: the grid model's list applied once); 11 the avatar pack's
 * edited image (caseEleven: the saved image replaces the pack's entry being edited).
 */
class ResultEffect private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        clickedYes: State<Boolean>,
        colorizeViewModel: ColorizeViewModel,
        viewModel: EnhancedImagesViewModel,
        navigator: NavigatorAdapter,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(clickedYes, colorizeViewModel, viewModel, navigator, 0)

    constructor(
        dialogHost: DialogHost,
        selectedModel: State<*>,
        availableModels: State<*>,
        modelAutoSelected: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") variant: Int,
    ) : this(dialogHost, selectedModel, availableModels, modelAutoSelected, 5)

    constructor(
        packUris: MutableList<Uri>,
        navigation: ImageSaveResult,
        savedImageUri: State<Uri?>,
        editedIndex: MutableIntState,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(packUris, navigation, savedImageUri, editedIndex, 11)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> caseOne(first as State<Boolean?>, second as ColorizeViewModel, third as EnhancedImagesViewModel, fourth as NavigatorAdapter)
        5 -> caseFive(fourth as MutableState<Boolean>, third as MutableState<List<String>>, second as MutableState<servicetype.TransformationServiceType?>, first as DialogHost)
        else -> caseEleven(first as MutableList<Uri>, second as ImageSaveResult, third as MutableState<Uri?>, fourth as MutableIntState)
    }
}
