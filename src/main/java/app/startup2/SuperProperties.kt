package app.startup2

import kotlinx.coroutines.flow.MutableStateFlow

/** The properties sent with every analytics event; while [locked], they are left as they are. */
class SuperProperties {
    var locked = false
    val properties = MutableStateFlow<Map<String, Any?>>(emptyMap())
}
