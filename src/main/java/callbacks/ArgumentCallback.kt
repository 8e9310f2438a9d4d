package callbacks

import app.devconfig.ActivateActionItem
import app.devconfig.KeyAction

/**
 * A click callback that hands [argument] to [callback] (kind 3: the language row's pick; 2: a mode tab's mode; 29: a
 * preset card's preset); kind 4 (a dev settings action row) hands on the action of the row's key.
 */
class ArgumentCallback(private val kind: Int, private val callback: Function1<*, *>?, private val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(if (kind == 4) ActivateActionItem((argument as KeyAction).key) else argument)
    }
}
