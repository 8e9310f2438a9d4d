package results

import kotlinx.coroutines.flow.MutableStateFlow

/** The enhancements' results of a list: which of them were opened. */
class EnhancementResultsState {
    val opened = MutableStateFlow(emptySet<String>())

    fun markOpened(id: String) {
        opened.value = opened.value + id
    }
}
