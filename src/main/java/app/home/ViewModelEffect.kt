package app.home

import app.mivovia.flow.MivoViaTransformViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect that MultiCaseLambda case 0 (home's entry's progress dialog) launches once over the AI video's
 * [viewModel] (written from that caller, its only one; the lowered form hands a null continuation). What it runs on
 * the view model no line of the tree shows: it runs nothing.
 */
class ViewModelEffect(
    val viewModel: MivoViaTransformViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
