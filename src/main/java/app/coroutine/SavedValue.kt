package app.coroutine

import kotlinx.coroutines.flow.StateFlow

/** A tool view model's value under the name its save ([MediaStoreQuery] kinds 1, 2, 3 and 5) reads: [state] is its flow. */
class SavedValue<T>(val state: StateFlow<T>)
