// The names under which the decompiled tree uses these library classes, joined to the real ones.
package m4

/** The scope a layout places its children in. */
typealias h1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
