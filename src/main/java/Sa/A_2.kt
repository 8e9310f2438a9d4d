// kotlinx's launch under the shrunk name the merged handlers call (A_2.s(scope, context, start, block, defaults)).
package Sa

import coroutines.CoroutineBuilders
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object A_2 {
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        CoroutineBuilders.launch(scope, context, start, block, defaults)
}
