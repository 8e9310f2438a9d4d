// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.state3

typealias NavigatorState = androidx.navigation.NavigatorState
typealias ProgressInfo = com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.ProgressInfo

/** The intent list's load state, as TitleAction passes it to SupportUtils.IntentListScreen (app.data.LoadState). */
typealias ListState = network.LoadState<List<ui.model.PresetThemeUiModel>>
