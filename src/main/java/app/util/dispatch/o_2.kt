// androidx.core's SoftwareKeyboardControllerCompat under the shrunk name the lowered code constructs.
package app.util.dispatch

typealias o_2 = androidx.core.view.SoftwareKeyboardControllerCompat
