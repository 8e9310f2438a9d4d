// The name under which home's entry hands a value to its composable as stable.
package app.compose.stable

typealias StableHolder = common.ImmutableHolder<Any?>
