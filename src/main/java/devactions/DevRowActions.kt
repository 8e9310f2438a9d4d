// The dev settings rows' callbacks: select a row for editing, clear the selection, hand an edited value on.
package devactions

import androidx.compose.runtime.MutableState
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetTextDevConfigValue
import app.devconfig.Switch
import app.devconfig.SetBoolDevConfigValue

/** Selects row [index] (the one whose value is being edited). */
class SelectIndexAction(private val index: Int, private val selected: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Int?>).value = index
    }
}

/** Clears the selected row. */
class ClearSelectionAction(private val selected: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Int?>).value = null
    }
}

/**
 * Hands an edited value of a row to [onChange] as its command: kind 0 a remote value's debug override
 * (a Switch row), kind 1 a text developer value (a SetBoolDevConfigValue row).
 */
internal class UpdateValueAction(private val kind: Int, private val onChange: Function1<*, *>, private val item: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val command = when (kind) {
            0 -> SetDebugRemoteValue((item as Switch).key, value as String?)
            else -> SetTextDevConfigValue((item as SetBoolDevConfigValue).key, value as String?)
        }
        (onChange as (Any?) -> Any?)(command)
    }
}
