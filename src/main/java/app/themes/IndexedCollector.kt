package app.themes

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] whose values are mapped by [kind] before they reach the collector:
 * 2 turns a list of stored URI strings into a list of Uris.
 */
class IndexedCollector(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                2 -> collector.emit((value as List<*>).map { Uri.parse(it as String) })
                else -> collector.emit(value)
            }
        }
    }
}
