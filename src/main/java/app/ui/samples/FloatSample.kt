// Compose's dp offset under the name SwitchedFunction's kind 16 reads it by.
package app.ui.samples

typealias FloatSample = androidx.compose.ui.unit.DpOffset
