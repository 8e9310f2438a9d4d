// The names under which the decompiled tree uses these library classes, joined to the real ones.
package fontscaling

typealias FontScaleConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
