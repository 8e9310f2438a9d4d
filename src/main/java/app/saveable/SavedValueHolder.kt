package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A remembered value and its [saver]; SwitchFunction0 kind 11 saves [value] through it into [registry]'s form. */
class SavedValueHolder(
    var saver: ValueSaver,
    var registry: SaveableStateRegistry?,
    var value: Any?,
) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    /** A value's [saver], called with the scope it saves in. */
    class ValueSaver(val saver: Saver<Any?, out Any>) {
        fun save(scope: SaverScope, value: Any?): Any? = with(saver) { scope.save(value) }
    }
}
