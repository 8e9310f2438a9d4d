// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.units

// app/camera/ValueAction's receiver of its density lambdas (kinds 4, 5, 7).
typealias ScreenDensity = androidx.compose.ui.unit.Density
