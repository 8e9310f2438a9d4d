// kotlinx.coroutines' read-only state flow over a mutable one (asStateFlow's ReadonlyStateFlow) under the shrunk name
// the view models construct.
package app.photo.coroutines

import kotlinx.coroutines.flow.StateFlow

class v0_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
