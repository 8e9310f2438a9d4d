// The bottom-sheet navigation library under the shrunk names appNavHost uses. The library is not served, so
// its navigator is the app's stand-in, overlaynav.OverlayNavigator.
package v2

typealias e_2 = overlaynav.OverlayNavigator
