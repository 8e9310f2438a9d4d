// The names under which the decompiled tree uses the app's own classes, joined to them.
package preset

/** A category's preset, as the looks screen lists it. */
typealias PresetEntity = ui.model.PresetUiModel
