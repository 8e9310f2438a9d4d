// Compose's Text under the shrunk name UiHelpers.permissionRequestBanner calls: the same 13 values, composer
// and flags as app.compose.ui.n4_2, which draws it.
package s2

typealias n4_2 = app.compose.ui.n4_2
