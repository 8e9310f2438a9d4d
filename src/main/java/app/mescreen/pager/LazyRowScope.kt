// The lazy row's item scope under the name ScreenEventHandler (kinds 0 and 3) gives it, joined to the real one.
package app.mescreen.pager

typealias LazyRowScope = androidx.compose.foundation.lazy.LazyListScope
