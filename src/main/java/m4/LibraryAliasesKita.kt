// The names under which the decompiled tree uses these library classes, joined to the real ones.
package m4

typealias k = androidx.compose.ui.layout.ContentScale
typealias v0_2 = androidx.compose.ui.layout.MeasurePolicy
