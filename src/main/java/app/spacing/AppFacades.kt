// The app's layout facades under the names SpacerItemLambda imports them by, joined to the ones the build holds.
package app.spacing

typealias ColumnSpacing = app.layout.ColumnSpacing
typealias SizeModifiers = app.layout.SizeModifiers
