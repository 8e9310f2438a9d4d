package app.util.shared

import kotlinx.coroutines.flow.Flow

/** A holder whose properties SuspendBlock kind 11 collects (nothing starts that kind yet). */
interface PropertySource {
    val properties: Flow<Any?>
}
