// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.data

/** The intent list's preset groups as the back end gave them (SupportUtils.IntentListScreen reads their data). */
typealias LoadState = network.LoadState<List<ui.model.PresetThemeUiModel>>
