package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/**
 * A remembered value with what it is saved through: its [converter], the registry it is registered
 * with ([mode]) under [key], and the inputs it was made from ([values]). actions.PresetAction kind 3
 * updates it after each composition and, when the registry or key changed, registers it again.
 */
class ConverterContext(
    var converter: Converter,
    var mode: ConverterKind?,
    var key: String?,
    var value: Any?,
    var values: Array<Any?>?,
) : SaverScope {
    /** The registration of [value] with [mode], while registered. */
    var release: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean = mode?.canBeSaved(value) ?: true

    /** Registers [value], saved through [converter], with [mode] under [key], and keeps the entry as [release]. */
    fun register() {
        val registry = mode
        val key = key
        if (registry != null && key != null) {
            release = registry.registerProvider(key) { with(converter) { save(value) } }
        }
    }
}
