// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.saveable

typealias SaveableStateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

/** The saver a remembered value is saved through (actions.PresetAction kind 3, [ConverterContext]). */
typealias Converter = androidx.compose.runtime.saveable.Saver<Any?, Any>

/** The registry a remembered value is registered with (actions.PresetAction kind 3, [ConverterContext]). */
typealias ConverterKind = androidx.compose.runtime.saveable.SaveableStateRegistry
