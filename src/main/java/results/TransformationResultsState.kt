package results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The AI transformations' results of a list: which of them were opened; [repository] keeps them. */
class TransformationResultsState(val repository: Repository) {
    /** Where the results are kept, with the scope its work runs on. */
    interface Repository {
        val scope: CoroutineScope

        suspend fun markOpened(transformationId: String)
    }

    val opened = MutableStateFlow(emptySet<String>())

    fun markOpened(transformationId: String) {
        opened.value = opened.value + transformationId
    }
}
