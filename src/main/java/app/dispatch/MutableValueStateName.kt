package app.dispatch

/** The names under which BackgroundTask casts Compose's state holders (it reads and writes `value` only). */
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
typealias ValueState = androidx.compose.runtime.State<Any?>
