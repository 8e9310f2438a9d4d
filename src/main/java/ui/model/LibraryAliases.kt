// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui.model

typealias PresetUiType = ui.model.PresetType
