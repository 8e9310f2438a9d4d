// Compose's Saver(save, restore) under the shrunk name appNavHost builds the nav controller's saver by (kind 28).
package g8

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST")
class k(kind: Int, private val save: Function2<*, *, *>, private val restore: Function1<*, *>) : Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = (save as (SaverScope, Any) -> Any?).invoke(this, value)

    override fun restore(value: Any): Any? = (restore as (Any) -> Any?).invoke(value)
}
