// Compose foundation's link interaction observer under the shrunk name app.coroutines.DispatchingCollector (kind 3, a
// copy of the library's own collector of a link's interactions) casts to: the name joins the real (module-internal) class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g2

/** A text link's hover, focus and press state. */
internal typealias x0_2 = androidx.compose.foundation.text.LinkStateInteractionSourceObserver
