package toolstate

import kotlinx.coroutines.flow.Flow

/** A screen whose tools report their state changes as a flow. */
interface ToolStateProvider {
    fun getToolState(): Flow<*>
}
