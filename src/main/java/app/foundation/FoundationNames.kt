// The layout helpers under the names the panel lambdas (app/ui/compose/PanelContentLambda.kt) import them by,
// joined to the app's.
package app.foundation

typealias Arrangements = layout.Arrangements

typealias ColumnPolicies = layout.ColumnPolicies

typealias ColumnSpacing = app.layout.ColumnSpacing

typealias SizeModifiers = app.layout.SizeModifiers

/** The scope a popup box hands its content. */
typealias PopupBoxScope = androidx.compose.foundation.layout.BoxScope
