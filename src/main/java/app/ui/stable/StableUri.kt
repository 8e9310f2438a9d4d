// The stable holders the tree's screens take their values in (a URI, a list, ...).
package app.ui.stable

typealias StableUri = common.ImmutableHolder<Any?>
typealias StableValue = common.ImmutableHolder<Any?>
