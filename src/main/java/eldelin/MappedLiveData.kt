/*
 * Derives its value from one source through mapFunction, and returns defaultValue while no source
 * is set. setSource detaches the previous source, records the new one, and then registers it on
 * the main thread.
 */
package eldelin

import ads.AdHost
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.h0_2
import mapping.MapFunction

open class MappedLiveData(
    val defaultValue: Any?,
    val mapFunction: MapFunction<Any, Any?>
) : g0_2() {
    var source: e0_2? = null

    /**
     * With a source set, the source's c() is passed through mapFunction.
     */
    final override fun c(): Any? {
        val sourceStateInfo: e0_2? = source
        return if (sourceStateInfo == null) {
            defaultValue
        } else {
            mapFunction.apply(sourceStateInfo.c())
        }
    }

    fun setSource(liveDataSource: h0_2) {
        val oldSource: e0_2? = source
        // Detach the previous source before switching
        if (oldSource != null)
            (l.b(oldSource) as f0_2?)?.let {
                it.a.g(it)
            }
        source = liveDataSource
        AdHost.runOnMainThread {
            // Registration is skipped if setSource was called again before this block ran, so only
            // the newest source gets registered.
            if (source === liveDataSource) super@MappedLiveData.l(liveDataSource) { v: Any? ->
                f(
                    v
                )
            }
        }
    }
}
