// An option of the enhance tool row (ToolsHeader's items, SettingsContent kind 1): the editor's ToolType, with its
// label, icon and enabled state.
package app.editor.enhance

typealias EnhanceOption = ToolType
