package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The operators the tools' view models put before collecting a control's values. */
object FlowOperators {
    /** Each new value of [flow] once: a value equal to the one before is not handled again. */
    fun <T> observe(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
