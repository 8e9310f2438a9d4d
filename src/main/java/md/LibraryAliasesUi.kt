// The name under which UiHelpers' resource helpers use appcompat's tint typed array, joined to the real one.
package md

typealias i_2 = androidx.appcompat.widget.TintTypedArray
