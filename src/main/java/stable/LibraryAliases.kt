// The name under which the merged nav renderer hands a value to a composable as stable.
package stable

typealias StableHolder = common.ImmutableHolder<Any?>
