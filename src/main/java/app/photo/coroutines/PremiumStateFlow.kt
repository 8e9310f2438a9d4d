package app.photo.coroutines

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow: what the view models hand out of their mutable state.
 */
class PremiumStateFlow<T>(@JvmField val source: StateFlow<T>) : StateFlow<T> by source
