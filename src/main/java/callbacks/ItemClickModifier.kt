package callbacks

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A composed modifier factory: the modified element is clickable, a click hands [item] to [callback]. */
class ItemClickModifier(private val kind: Int, private val callback: Function1<*, *>?, private val item: Any?) :
    Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable { (callback as (Any?) -> Any?)(item) }
}
