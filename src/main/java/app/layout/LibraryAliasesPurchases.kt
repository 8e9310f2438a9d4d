// The scopes ComposeContentLambda's lowered bodies receive, under the names it reads them by, joined to the real ones.
package app.layout

/** A button's content scope (kind 5: the button's text). */
typealias AdLoader = androidx.compose.foundation.layout.RowScope

/** The box a preset's image fills (kind 7). */
typealias PopupBoxScope = androidx.compose.foundation.layout.BoxScope
