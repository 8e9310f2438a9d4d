// Material 3's text field indicator line under the shrunk name app.coroutines.DispatchingCollector (kind 17, a copy of
// the library's own focus tracker of that node) casts to: the name joins the real (module-internal) class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x2

/** A text field's indicator line node. */
internal typealias u_2 = androidx.compose.material3.IndicatorLineNode
